/*
 * Three static setters each replace one stored value (the application, the callback or the click
 * intent), so the last call wins and the state is shared across the process.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

/**
 * Push facade: the application, the event callback and the intent a push click opens.
 */
public class PushManager2 {

    private static Application application;
    private static DefaultCallback callback;
    private static Intent clickIntent;

    public static void init(Application app) {
        application = app;
    }

    public static void setCallback(DefaultCallback cb) {
        callback = cb;
    }

    public static void register(Intent intent) {
        clickIntent = intent;
    }
}
