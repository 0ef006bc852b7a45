/*
 * Each startTime cancels a pending countdown and schedules a new one on the instance's own daemon
 * thread, so repeated calls keep pushing the deadline back.
 */
package com.minevo.wmpos.scale.transfer.utils;

import com.minevo.wmpos.utils.TimerListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 传秤接收计时器（每个实例独立计时）：startTime 后 3 秒内没有再次 startTime / cancelTime，
 * 则回调 TimerListener.timeFinish（在计时线程上）
 */
public class TransferCountDownTimer {
    private static final long COUNT_DOWN_MILLIS = 3000;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TransferCountDownTimer");
        thread.setDaemon(true);
        return thread;
    });
    private TimerListener listener;
    private ScheduledFuture<?> future;

    public synchronized void setTime(TimerListener listener) {
        this.listener = listener;
    }

    public synchronized void startTime() {
        cancelTime();
        // The listener is read under the lock when the countdown fires, so a setTime before then
        // takes effect, and a null listener means nothing is called.
        future = scheduler.schedule(() -> {
            TimerListener current;
            synchronized (TransferCountDownTimer.this) {
                current = listener;
            }
            if (current != null) {
                current.timeFinish();
            }
        }, COUNT_DOWN_MILLIS, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancelTime() {
        if (future != null) {
            // cancel(false) does not interrupt a callback that is already running.
            future.cancel(false);
            future = null;
        }
    }
}
