/*
 * Adapts a startup Initializer so that a task can be skipped, can name the tasks it depends on and
 * can choose its thread. create runs the task unless shouldSkip is true, getDependencies copies
 * getTaskClasses, and getExecutor uses the main thread when callOnMainThread is true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 启动流程中的任务：可跳过，先执行其依赖的任务，按需在主线程或后台线程执行
 */
public abstract class BaseTask extends Initializer<Object> {

    /**
     * Executor that posts each command to the main looper.
     */
    private static final Executor MAIN = new Handler(Looper.getMainLooper())::post;

    public abstract boolean shouldSkip();

    public abstract Object run(Context context);

    public abstract List<Class<? extends Initializer<?>>> getTaskClasses();

    public abstract boolean callOnMainThread();

    @Override
    public Object create(Context context) {
        // A skipped task gives null as its result.
        return shouldSkip() ? null : run(context);
    }

    @Override
    public List<Class<? extends StartupTask<?>>> getDependencies() {
        // Copies into a new list on every call.
        return new ArrayList<>(getTaskClasses());
    }

    @Override
    public Executor getExecutor() {
        return callOnMainThread() ? MAIN : super.getExecutor();
    }
}
