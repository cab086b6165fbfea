package unnamed;

/**
 * 回调一个 int 结果。
 */
public interface ResultCallback {
    void onResult(int result);
}
