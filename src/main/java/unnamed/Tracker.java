/*
 * A lifecycle callback that times one landing page. track() records the clicked config and
 * elapsedRealtime in static fields, and the next activity created afterwards becomes the page. Its
 * destruction logs the stay and resets both.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.utils.ActivityLifecycleAdapter;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 资讯点击后打开的落地页：记下在其中停留的时长
 */
public final class Tracker extends ActivityLifecycleAdapter {
    private static ContentConfig clicked;
    private static long clickTime;
    private Activity landingPage;

    public static void track(ContentConfig config) {
        clicked = config;
        clickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the first activity created after track() is taken; later ones, including those
        // opened from the page, are ignored while it lives.
        if (clicked != null && landingPage == null) {
            landingPage = activity;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == landingPage) {
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes: tracked
            // at 10000 and destroyed at 25000, it logs "<posId> stay 15000ms".
            ContentLog.d((clicked == null ? null : clicked.contentPosId) + " stay " + (SystemClock.elapsedRealtime() - clickTime) + "ms");
            landingPage = null;
            clicked = null;
        }
    }
}
