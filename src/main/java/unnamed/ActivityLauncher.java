/*
 * Starts either the activity class from the AppBootstrap config, doing nothing when none is set,
 * or a caller's intent from the application context. Starting from the application requires
 * FLAG_ACTIVITY_NEW_TASK, which launchIntent always adds. startActivity does exactly what
 * launchIntent does.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telravik.tool.bucket.AppBootstrap;

/**
 * Starts the app's entry activity (EnvConfig activity class) or a given intent.
 */
public class ActivityLauncher {

    public static void launch(Context context) {
        Class<?> target = AppBootstrap.getConfig().getActivityClass();
        if (target == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        launchIntent(intent);
    }

    public static void launchIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppBootstrap.getApplication().startActivity(intent);
    }
}
