/*
 * Fans each callback out to one primary listener and then, in list order, to an optional list of
 * extra listeners. Every callback goes through dispatch, so a subclass can change routing for all
 * events by overriding that one method.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把广告回调转发给主监听器和附加的监听器列表
 */
public class AdListenerBase implements IAdListener2 {

    private IAdListener listener;
    /**
     * Kept by reference, not copied, so later changes to the caller's list change who receives
     * callbacks.
     */
    private final List<IAdListener> listeners;

    public AdListenerBase(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * Replaces only the primary listener; the extra list is left as it was.
     */
    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    protected void dispatch(Callback callback) {
        // The primary listener is always called before the list; either may be null and is then
        // skipped.
        if (listener != null) {
            callback.call(listener);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                callback.call(l);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        dispatch(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        dispatch(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdClicked() {
        dispatch(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        dispatch(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        dispatch(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        dispatch(l -> {
            // Listeners that implement IAdListener2 get the error details; plain IAdListener ones
            // fall back to the no-argument call, so none misses a show failure.
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            } else {
                l.onAdShowFailed();
            }
        });
    }

    @Override
    public void onAdClosed() {
        dispatch(IAdListener::onAdClosed);
    }

    @Override
    public void onVideoFinish() {
        dispatch(IAdListener::onVideoFinish);
    }

    @Override
    public void onSkippedVideo() {
        dispatch(IAdListener::onSkippedVideo);
    }

    @Override
    public void onRewardFinish() {
        dispatch(IAdListener::onRewardFinish);
    }

    @Override
    public void onStimulateSuccess() {
        dispatch(IAdListener::onStimulateSuccess);
    }

    /**
     * Lets each callback be written once as a lambda and sent to every target by dispatch.
     */
    protected interface Callback {
        void call(IAdListener listener);
    }
}
