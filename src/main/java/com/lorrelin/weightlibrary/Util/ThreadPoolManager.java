/*
 * Runs submitted tasks on one process-wide cached thread pool. The pool reuses idle threads and
 * starts new ones when all are busy, so long blocking reads do not hold up other tasks.
 */
package com.lorrelin.weightlibrary.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker threads that connect to and read from the scales.
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
