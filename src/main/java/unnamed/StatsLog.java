/*
 * Two gates over android.util.Log: the outer methods forward to Console only when
 * DebugConfig.isDebugMode() is true, and Console writes under the UROIStats tag.
 */
package unnamed;

import android.util.Log;

/**
 * UROI 统计的日志：调试模式下输出；Console 总是输出
 */
public class StatsLog {

    private static final String TAG = "UROIStats";

    public static void info(Object... parts) {
        if (DebugConfig.isDebugMode()) {
            Console.info(parts);
        }
    }

    public static void error(String className, String method, String message, Throwable throwable) {
        if (DebugConfig.isDebugMode()) {
            Console.error(className, method, message, throwable);
        }
    }

    public static class Console {

        public static void info(Object... parts) {
            // Joins parts with single spaces and trims the trailing one, so info("A", 3, null)
            // logs "A 3 null".
            StringBuilder builder = new StringBuilder();
            for (Object part : parts) {
                builder.append(part).append(' ');
            }
            Log.i(TAG, builder.toString().trim());
        }

        public static void error(String className, String method, String message, Throwable throwable) {
            // The throwable goes to Log.e as its third argument, so its stack trace follows the
            // joined line.
            Log.e(TAG, className + ' ' + method + ' ' + message, throwable);
        }
    }
}
