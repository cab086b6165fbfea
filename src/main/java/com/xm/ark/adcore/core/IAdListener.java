/*
 * Callback contract for one ad's load, show, click, close and video events. Two reward callbacks
 * have empty defaults, so implementers may skip them.
 */
package com.xm.ark.adcore.core;

/**
 * 广告回调
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onSkippedVideo();

    // not every listener in the app implements these two (CustomWebInterface's anonymous one does not)
    default void onRewardFinish() {
    }

    /**
     * Empty default, so a listener that does not override it ignores the event.
     */
    default void onStimulateSuccess() {
    }
}
