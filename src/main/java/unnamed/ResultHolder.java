/*
 * Holds one final value, set at construction, for a single task's result.
 */
package unnamed;

/**
 * 启动任务的执行结果
 */
public class ResultHolder<T> {

    public final T value;

    public ResultHolder(T value) {
        this.value = value;
    }
}
