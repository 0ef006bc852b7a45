package com.minevo.wmpos.data.remote.retrofit;

import android.util.Log;

import com.minevo.wmpos.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a cloud request. Every error arrives in {@link #onError(ApiException)} with a code;
 * code 20 means the login has expired.
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    private static final String TAG = "RxSubscriber";
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : HttpResponseFunc.handleException(e));
    }

    protected void onError(ApiException ex) {
        Log.e(TAG, "request failed, code " + ex.code + ": " + ex.message);
    }

    @Override
    public void onComplete() {
    }
}
