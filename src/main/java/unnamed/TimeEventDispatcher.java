/*
 * A main-looper ticker shared through one static instance. The first addListener schedules run()
 * 30 seconds out, and each run hands the same currentTimeMillis value to every listener and then
 * schedules itself again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定时事件：每 30 秒把当前时间交给各监听者
 */
public final class TimeEventDispatcher implements Runnable {
    private static final long INTERVAL_MS = 30 * 1000;
    private static final TimeEventDispatcher INSTANCE = new TimeEventDispatcher();

    /**
     * Copy-on-write, so a listener added during run() does not disturb the loop in progress; it is
     * first called on the next tick.
     */
    private final List<TimeEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TimeEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(TimeEventListener listener) {
        // Scheduling only on the step from empty to non-empty keeps a single pending run, and
        // since the list only grows, it stays one chain.
        if (listeners.isEmpty()) {
            handler.postDelayed(this, INTERVAL_MS);
        }
        listeners.add(listener);
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        for (TimeEventListener listener : listeners) {
            listener.onTimeEvent(now);
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}
