/*
 * When run, reads the task's callback at that moment and calls onSuccess unless it is null.
 */
package unnamed;

/**
 * 在主线程通知上传成功
 */
public final class UploadSuccessNotifier implements Runnable {
    private final LogUploadTask task;

    public UploadSuccessNotifier(LogUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }
}
