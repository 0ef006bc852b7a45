/*
 * Base class for WorkManager jobs that call the cloud: doWork checks registration, runs the
 * subclass's run, and turns its outcome into a WorkManager result. run uses execute for each call,
 * and the kind of exception thrown decides that result: IOException means retry, any other
 * exception means failure.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 访问云端的后台任务：POS 未注册时什么也不做；网络错误稍后重试，云端拒绝时结束
 */
abstract class CloudJob extends Worker {

    CloudJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * 已注册 POS 时运行
     */
    protected abstract void run() throws Exception;

    @NonNull
    @Override
    public Result doWork() {
        // Returning success while unregistered keeps WorkManager from retrying a job that has
        // nothing to do yet.
        if (PreferencesManager.getInstance() == null || !PreferencesManager.getInstance().isPosRegister()) {
            return Result.success();
        }
        try {
            run();
            return Result.success();
        } catch (IOException e) {
            XLog.e(getClass().getSimpleName() + " 网络错误，稍后重试: " + e);
            return Result.retry();
        } catch (Exception e) {
            XLog.e(getClass().getSimpleName() + " 失败", e);
            return Result.failure();
        }
    }

    /**
     * 同步调用云端接口，返回 data；云端回答失败时抛出 IllegalStateException
     */
    static <T> T execute(Call<WrapperResponseEntity<T>> call) throws IOException {
        Response<WrapperResponseEntity<T>> response = call.execute();
        WrapperResponseEntity<T> body = response.body();
        // An HTTP error or empty body counts as a network problem and is thrown as IOException, so
        // doWork retries; status 502 gives "HTTP 502" and Result.retry().
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        if (!body.isSuccessful()) {
            // A refusal inside a good HTTP answer is not retried: code 20 becomes
            // IllegalStateException "20 <message>" and doWork returns failure.
            throw new IllegalStateException(body.getCode() + " " + body.getMessage());
        }
        // May be null when the cloud answered success without data.
        return body.getData();
    }
}
