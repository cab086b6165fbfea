/*
 * Describes a task executor setup: on and debug flags, a pool size, the Executor tasks run on, and
 * start and stop lifecycle calls.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 任务线程调度器
 */
public interface ThreadPolicy {

    boolean isEnabled();

    boolean isDebug();

    int getPoolSize();

    Executor getExecutor();

    void start();

    void stop();
}
