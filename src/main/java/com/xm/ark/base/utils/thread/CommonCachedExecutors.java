/*
 * Shares one process-wide cached thread pool behind the Executor interface; getInstance,
 * runInThread and execute all hand tasks to the same pool, which creates threads on demand and
 * reuses idle ones.
 */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用的按需建线程的线程池
 */
public class CommonCachedExecutors implements Executor {

    private static final CommonCachedExecutors INSTANCE = new CommonCachedExecutors();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static CommonCachedExecutors getInstance() {
        return INSTANCE;
    }

    public static void runInThread(Runnable runnable) {
        INSTANCE.execute(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
