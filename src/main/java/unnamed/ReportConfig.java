/*
 * storeName is fixed at construction; enabled starts true and can be changed later.
 */
package unnamed;

/**
 * 事件存储的设置：保存待上报事件的文件名，上报开关
 */
public final class ReportConfig {
    public final String storeName;
    public boolean enabled = true;

    public ReportConfig(String storeName) {
        this.storeName = storeName;
    }
}
