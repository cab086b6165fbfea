/*
 * A Runnable whose only work is AdCore.preloadAds, so it can be handed to any scheduler or
 * handler.
 */
package com.quavafen.template.scenead;

import com.xm.ark.adcore.core.AdCore;

/**
 * Run by AdScheduler every period: refreshes the ad preload config (a no-op until the ad SDK is ready).
 */
public class SceneAdListener implements Runnable {

    @Override
    public void run() {
        AdCore.preloadAds();
    }
}
