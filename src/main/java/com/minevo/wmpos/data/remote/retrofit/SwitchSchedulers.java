package com.minevo.wmpos.data.remote.retrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for cloud requests.
 */
public class SwitchSchedulers {
    /** Request on the io scheduler, result on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Request and result both on the io scheduler (for work that touches no view). */
    public static <T> ObservableTransformer<T, T> applySchedulerIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
