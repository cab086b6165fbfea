/*
 * Buffers reported events in an EventStore and flushes them on a Handler after a fixed delay,
 * merging repeated flush requests into one pending post. The constructor loads stored events and
 * schedules a first flush. report() records an event and asks for a flush. run() is the posted
 * task that clears the pending flag and then flushes. The volatile scheduled flag is shared by
 * scheduleFlush, run and cancelScheduled, and keeps at most one post outstanding.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.quavafen.template.CipherHelper;

/**
 * 事件延迟刷新调度器：记录事件后延迟一段时间再统一 flush。
 */
public final class DelayedFlusher implements EventReporter, Runnable, ScheduleTarget {
    /**
     * Batch size set after each report; the constructor uses 1 until the first report arrives.
     */
    private static final int BATCH_SIZE = 20;
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    private volatile boolean scheduled;

    private final EventStore eventStore;
    private Handler handler;

    public DelayedFlusher(ReportConfig config) {
        // The store gets this instance as its ScheduleTarget, so it can request flushes through
        // scheduleFlush.
        this.eventStore = new EventStore(config, this);
        this.handler = LogUtil.createHandler(CipherHelper.decrypt(""));

        eventStore.load();
        eventStore.setBatchSize(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        eventStore.flush();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void run() {
        // The flag is cleared before flushing, so a report that arrives during or after the flush
        // can post a new run.
        scheduled = false;
        eventStore.flush();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void report(String eventName, JSONObject data) {
        eventStore.record(eventName, data);
        eventStore.setBatchSize(BATCH_SIZE);
        scheduleFlush(3);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * delaySource only appears in the log lines; every post waits FLUSH_DELAY_MS (15 000 ms),
     * whatever the argument.
     */
    @Override
    public void scheduleFlush(int delaySource) {
        LogUtil.log(CipherHelper.decrypt("") + delaySource);

        // While a run is pending, further calls return here, so ten reports within 15 s produce
        // one flush.
        if (scheduled) {
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        scheduled = true;
        LogUtil.log(CipherHelper.decrypt("") + delaySource);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void updateConfig(JSONObject config) {
        eventStore.applyConfig(config);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The handler is dropped only when a run was pending, and scheduled stays true, so later
     * scheduleFlush calls return early without posting.
     */
    public void cancelScheduled() {
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
