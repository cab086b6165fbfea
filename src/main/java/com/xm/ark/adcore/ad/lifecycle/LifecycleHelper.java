/*
 * Adds the given observer to the owner's Lifecycle so it receives that page's lifecycle events.
 */
package com.xm.ark.adcore.ad.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a lifecycle observer to a page's lifecycle.
 */
public class LifecycleHelper {
    public static void register(LifecycleOwner owner, LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }
}
