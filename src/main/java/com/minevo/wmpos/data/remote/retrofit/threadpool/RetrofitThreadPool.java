/*
 * Provides one shared executor with four named worker threads. getInstance builds the object on
 * its first call and returns that same object afterwards; getExecutor hands out its pool, which is
 * created in the constructor and never replaced.
 */
package com.minevo.wmpos.data.remote.retrofit.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RetrofitThreadPool {
    private ExecutorService executorService;
    private static volatile RetrofitThreadPool instance;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2;
    private static final long KEEP_ALIVE = 5L;

    public RetrofitThreadPool() {
        // Fixed at four threads; tasks submitted while all four are busy wait in the pool's queue
        // until a worker frees up.
        executorService = Executors.newFixedThreadPool(4,new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // getAndIncrement yields 1, 2, 3 and so on, so threads read
                // RetrofitThreadPool-thread-1, -2, and the atomic counter keeps names distinct
                // even when threads are made concurrently.
                return new Thread(r,"RetrofitThreadPool-thread-"+ threadNumber.getAndIncrement());
            }
        });
    }

    public static RetrofitThreadPool getInstance() {
        if (instance == null) {
            synchronized (RetrofitThreadPool.class) {
                // Rechecked under the lock so two threads that both saw null build only one pool;
                // volatile lets the unlocked check see a fully built instance.
                if (instance == null) {
                    instance = new RetrofitThreadPool();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor(){
        return executorService;
    }
}
