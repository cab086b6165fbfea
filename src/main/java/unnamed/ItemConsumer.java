package unnamed;

/**
 * @param <T> value type
 */
public interface ItemConsumer<T> {
    /**
     * Performs this operation on the given arguments.
     *
     * @param t     the first input argument
     * @param index index
     */
    void accept(T t, int index);
}
