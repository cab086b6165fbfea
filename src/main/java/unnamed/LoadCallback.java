/*
 * Declares success and error callbacks for a load, plus five state codes from idle (0) through
 * cancelled (4).
 */
package unnamed;

public interface LoadCallback {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    void onSuccess();

    void onError(int errorCode);
}
