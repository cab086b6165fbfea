/*
 * Tracks whether any activity of this process is started and tells registered FrequencyListeners
 * when that changes. init registers the singleton with the application's lifecycle callbacks once.
 * Each start increments a counter and dispatches true on the step from 0 to 1; each stop
 * decrements it and dispatches false on the step from 1 to 0. Listeners sit in a copy-on-write
 * list, so they can be added or removed while a dispatch iterates.
 */
package com.xm.ark.adcore.core.managers;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.cacheNoty.FrequencyListener;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.ActivityLifecycleAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听本进程前后台切换（按已启动的 Activity 计数），通知登记的监听器
 */
public class ProcessLifecycleObserver extends ActivityLifecycleAdapter {

    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();
    /**
     * Guarded by the class lock in init so repeated calls register the callbacks only once; a
     * second registration would double every start and stop event.
     */
    private static boolean registered;

    private final List<FrequencyListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    private ProcessLifecycleObserver() {
    }

    public static ProcessLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public static synchronized void init() {
        if (!registered) {
            AdCore.getApplication().registerActivityLifecycleCallbacks(INSTANCE);
            registered = true;
        }
    }

    public void addListener(FrequencyListener listener) {
        // Duplicates are ignored, so a listener added twice is notified once and a single
        // removeListener call removes it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FrequencyListener listener) {
        listeners.remove(listener);
    }

    private void dispatch(boolean foreground) {
        for (FrequencyListener listener : listeners) {
            listener.onForegroundChanged(foreground);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old value, so only the first started activity, taking the
        // count from 0 to 1, reports foreground.
        if (startedCount++ == 0) {
            dispatch(true);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The greater-than-zero check keeps the count from going negative when a stop arrives
        // without a matching start, for example for an activity started before init registered the
        // callbacks.
        if (startedCount > 0 && --startedCount == 0) {
            dispatch(false);
        }
    }
}
