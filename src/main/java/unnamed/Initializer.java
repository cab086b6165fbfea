/*
 * Subclasses that keep the default getExecutor share one single-thread executor, so their create
 * calls run one after another in submission order, while missing dependencies are created first on
 * the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 启动任务基类：默认无依赖、优先级为 0，在后台线程执行。
 * execute 先在当前线程执行尚无结果的依赖并登记其结果，再在本任务的线程上执行本任务并登记结果。
 */
public abstract class Initializer<T> implements StartupTask<T> {

    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    @Override
    public List<Class<? extends StartupTask<?>>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getPoolSize() {
        return 1;
    }

    @Override
    public Executor getExecutor() {
        return BACKGROUND;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    public void execute(Context context) {
        // A disabled task returns before touching the registry, but a task that lists it as a
        // dependency still calls its create, because that path never checks isEnabled.
        if (!isEnabled()) {
            return;
        }
        InitializerRegistry registry = InitializerRegistry.getInstance();
        for (Class<? extends StartupTask<?>> dependency : getDependencies()) {
            if (!registry.contains(dependency)) {
                try {
                    // Only create runs here, not execute, so the dependency's own dependencies and
                    // executor are skipped; a failure to construct it becomes an
                    // IllegalStateException.
                    registry.put(dependency, new ResultHolder<>(dependency.newInstance().create(context)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // The result is put from the executor's thread, so it may not be in the registry yet when
        // execute returns.
        getExecutor().execute(() -> registry.put(getClass(), new ResultHolder<>(create(context))));
    }
}
