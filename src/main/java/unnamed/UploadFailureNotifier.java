/*
 * Holds the task and the failure reason until run. It then reads the task's current callback and,
 * if one is set, passes the reason on unchanged.
 */
package unnamed;

/**
 * 在主线程通知上传失败
 */
public final class UploadFailureNotifier implements Runnable {
    private final LogUploadTask task;
    private final int reason;

    public UploadFailureNotifier(LogUploadTask task, int reason) {
        this.task = task;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onFailure(reason);
        }
    }
}
