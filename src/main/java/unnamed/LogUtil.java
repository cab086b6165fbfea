/*
 * Each createHandler call starts a new named HandlerThread and returns a Handler bound to its
 * looper; log writes debug lines under the EventStore tag.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/**
 * 事件上报的日志与工作线程
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static Handler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static void log(String msg) {
        Log.d("EventStore", msg);
    }
}
