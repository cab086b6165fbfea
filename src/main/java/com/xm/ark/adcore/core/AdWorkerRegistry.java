/*
 * Process-wide table from virtual ad position id to the AdWorker currently loading it. A worker
 * claims a position through isInUse and frees it through unregister or onLoadTimeout; both are
 * synchronized on the one instance.
 */
package com.xm.ark.adcore.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 同一个虚拟广告位（vAdPosId）同时只允许一个 AdWorker 加载：登记占用者，销毁或超时时释放。
 */
public class AdWorkerRegistry {

    private static final AdWorkerRegistry INSTANCE = new AdWorkerRegistry();

    /**
     * Plain HashMap that is only touched inside synchronized methods.
     */
    private final Map<String, AdWorker> owners = new HashMap<>();

    private AdWorkerRegistry() {
    }

    public static AdWorkerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 广告位被其他未销毁的 worker 占用时返回 true；否则由 worker 占用并返回 false
     */
    public synchronized boolean isInUse(String vAdPosId, AdWorker worker) {
        // Example: worker A owns "p1". B asking for "p1" gets true while A is alive. Once A is
        // destroyed, B takes "p1" and gets false.
        AdWorker owner = owners.get(vAdPosId);
        if (owner != null && owner != worker && !owner.isDestroyed()) {
            return true;
        }
        // Also reached when the same worker asks again, or when there is no owner yet; put then
        // records or replaces the owner.
        owners.put(vAdPosId, worker);
        return false;
    }

    /**
     * 释放 worker 占用的广告位，worker 曾占用广告位时返回 true
     */
    public synchronized boolean unregister(AdWorker worker) {
        boolean removed = false;
        // Scans every value because one worker can own several position ids, and each one is
        // removed.
        Iterator<AdWorker> it = owners.values().iterator();
        while (it.hasNext()) {
            if (it.next() == worker) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Not synchronized itself; the lock is taken inside unregister.
     */
    public void onLoadTimeout(AdWorker worker) {
        unregister(worker);
    }
}
