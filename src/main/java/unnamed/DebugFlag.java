/*
 * Public volatile flag that any thread can set and read; it stays false until something sets it.
 */
package unnamed;

/**
 * SDK 是否以调试模式初始化
 */
public final class DebugFlag {

    public static volatile boolean enabled;

    private DebugFlag() {
    }
}
