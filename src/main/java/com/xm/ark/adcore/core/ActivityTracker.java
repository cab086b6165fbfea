/*
 * Lifecycle callback that keeps a static weak reference to the most recently resumed Activity and
 * clears it when that same Activity is destroyed.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.utils.ActivityLifecycleAdapter;

import java.lang.ref.WeakReference;

/**
 * 记录当前处于前台的 Activity
 */
public class ActivityTracker extends ActivityLifecycleAdapter {

    /**
     * Static, so every tracker instance shares one value. Weak, so it never keeps a finished
     * Activity alive.
     */
    private static WeakReference<Activity> current;

    private final SceneAdParams params;

    public ActivityTracker(SceneAdParams params) {
        this.params = params;
    }

    @Nullable
    public static Activity getCurrent() {
        // Null before any resume, after the tracked Activity is destroyed, or once it has been
        // garbage-collected.
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed Activity is the tracked one, so destroying a background
        // Activity leaves the foreground one recorded.
        if (getCurrent() == activity) {
            current = null;
        }
    }
}
