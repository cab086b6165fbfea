/*
 * Process-wide flag; setDebugMode is public, but only this package can read the flag.
 */
package unnamed;

/**
 * UROI 统计的调试开关：打开后输出调试日志
 */
public class DebugConfig {

    private static volatile boolean debugMode;

    public static void setDebugMode(boolean isDebugMode) {
        debugMode = isDebugMode;
    }

    static boolean isDebugMode() {
        return debugMode;
    }
}
