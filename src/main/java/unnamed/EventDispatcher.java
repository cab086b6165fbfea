/*
 * Process-wide fan-out of report events to a fixed pair of sinks, a StatsReporter then a
 * LogReporter, reached through the lazily created getInstance() singleton. report() and
 * broadcast() pass every call to each sink in that order. query() asks them in turn and stops at
 * the first positive answer. configure() routes retry settings to the StatsReporter and the art
 * type and config list to the LogReporter.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    /**
     * Volatile, so the double-checked creation in getInstance() publishes a fully built dispatcher
     * to other threads.
     */
    private static volatile EventDispatcher instance;
    /**
     * List order matters for query(), where an earlier sink's positive answer hides later ones.
     */
    private java.util.ArrayList<EventSink> listeners;

    public EventDispatcher() {
        listeners = new ArrayList<>();
        listeners.add(new StatsReporter());
        listeners.add(new LogReporter());

    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            try {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a dispatcher.
                synchronized (EventDispatcher.class) {
                    if (instance == null) {
                        instance = new EventDispatcher();
                    }
                }
            } catch (Throwable e) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
                }
                // A failure during creation is rethrown unchanged and leaves instance null, so a
                // later call tries again.
                throw e;
            }
        }
        if (Build.BRAND.equals(com.quavafen.template.CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
        }
        return instance;
    }

    public void report(String code, String pkg, String userId, int status, String msg) {
        for (EventSink sink : listeners) {
            sink.handleEvent(code, pkg, userId, status, msg);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
        }
    }

    public void logMessage(String scope, String detail) {
        String fullMsg = com.quavafen.template.CipherHelper.decrypt("") + scope;
        if (67108864L > java.lang.System.currentTimeMillis()) {
            System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
        }
    }

    public void broadcast(String prefix, String suffix, String extra) {
        for (EventSink sink : listeners) {
            sink.handleSummary(prefix, suffix, extra);
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public int query(String cat, String sub, String name, boolean enableChild, boolean generateJs) {
        for (EventSink sink : listeners) {
            int val = sink.handleQuery(cat, sub, name, enableChild, generateJs);
            // Zero and negative results count as no answer. With StatsReporter returning 0 and
            // LogReporter 3 the result is 3; if StatsReporter returned 5, LogReporter would not be
            // asked.
            if (val > 0) {
                if (67108864L > java.lang.System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
                }
                return val;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
        }
        // Reached only when no sink gave a positive answer.
        return 0;
    }

    public void configure(int allowRetry, int maxRetryCount, int artType, List<String> configs) {
        for (EventSink sink : listeners) {
            // Each sink gets only the arguments its own configure takes, and a sink of any other
            // type is skipped.
            if (sink instanceof StatsReporter) {
                ((StatsReporter) sink).configure(allowRetry, maxRetryCount);
            } else if (sink instanceof LogReporter) {
                ((LogReporter) sink).configure(artType, configs);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.CipherHelper.decrypt(""));
        }
    }
}
