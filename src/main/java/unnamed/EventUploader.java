/*
 * Keeps one lazily created instance whose upload writes every event of a batch to the Android log,
 * one info-level line per event.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * 监控事件的上传：没有监控服务器的地址，按批写入日志
 */
public final class EventUploader {
    private static volatile EventUploader instance;

    private EventUploader() {
    }

    public static EventUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (EventUploader.class) {
                // The second check under the lock stops two racing first callers from each
                // building an instance.
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public void upload(String appId, List<EventRecord> events) {
        for (EventRecord event : events) {
            // The app id, type, name and values are joined with single spaces; an empty batch logs
            // nothing.
            Log.i("EventUploader", appId + " " + event.eventType + " " + event.eventName + " " + event.values);
        }
    }
}
