/*
 * Starts a repeating main-thread task on one shared Handler: each tick runs the listener, then
 * posts itself again, so a listener that throws ends its loop.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a listener on the main thread every periodMs, starting at once when immediate is true.
 */
public class AdScheduler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void schedule(Application application, final Runnable listener, boolean immediate, final long periodMs) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                listener.run();
                // Reposting after the listener means the period counts from the end of each run;
                // e.g. a 100 ms run with periodMs 1000 gives ticks about 1100 ms apart.
                HANDLER.postDelayed(this, periodMs);
            }
        };
        if (immediate) {
            HANDLER.post(tick);
        } else {
            HANDLER.postDelayed(tick, periodMs);
        }
    }
}
