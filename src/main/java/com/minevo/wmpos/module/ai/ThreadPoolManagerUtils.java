/*
 * Lazily created singleton around one fixed-size executor; the app hands background Runnables to
 * it through execute.
 */
package com.minevo.wmpos.module.ai;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用共用的后台线程池：核心线程数为 CPU 核数（至少 2），任务排队执行，空闲线程 60 秒后回收
 */
public class ThreadPoolManagerUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ThreadPoolManagerUtils instance;
    private final ThreadPoolExecutor executor;

    private ThreadPoolManagerUtils() {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "wmpos-pool-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive, and the shared counter numbers each thread
            // name, e.g. wmpos-pool-1.
            thread.setDaemon(true);
            return thread;
        };
        executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        // Lets even core threads end after 60 idle seconds; new ones are created when the next
        // task arrives.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManagerUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManagerUtils.class) {
                if (instance == null) {
                    instance = new ThreadPoolManagerUtils();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
