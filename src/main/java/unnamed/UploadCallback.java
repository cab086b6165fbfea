/*
 * A callback pair reporting how a log upload ended.
 */
package unnamed;

/**
 * 日志上传结果
 */
public interface UploadCallback {

    void onSuccess();

    /**
     * @param reason 0 没有网络，1 上传出错
     */
    void onFailure(int reason);
}
