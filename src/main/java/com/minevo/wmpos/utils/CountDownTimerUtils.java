package com.minevo.wmpos.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时：startTime 后 3 秒内没有再次 startTime / cancelTime，则回调 TimerListener.timeFinish（在计时线程上）
 */
public class CountDownTimerUtils {
    private static final long COUNT_DOWN_MILLIS = 3000;
    private static volatile CountDownTimerUtils instance;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "CountDownTimer");
        thread.setDaemon(true);
        return thread;
    });
    private TimerListener listener;
    private ScheduledFuture<?> future;

    public static CountDownTimerUtils getInstance() {
        if (instance == null) {
            synchronized (CountDownTimerUtils.class) {
                if (instance == null) {
                    instance = new CountDownTimerUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void setTime(TimerListener listener) {
        this.listener = listener;
    }

    public synchronized void startTime() {
        cancelTime();
        future = scheduler.schedule(() -> {
            TimerListener current;
            synchronized (CountDownTimerUtils.this) {
                current = listener;
            }
            if (current != null) {
                current.timeFinish();
            }
        }, COUNT_DOWN_MILLIS, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancelTime() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }
}
