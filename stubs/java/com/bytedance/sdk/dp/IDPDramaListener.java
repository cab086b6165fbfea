// Stand-in for the drama SDK's detail-page listener (com.bytedance.sdk.dp): the callbacks the app overrides.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {

    /** Handed to showAdIfNeeded: the host calls it once the episode may play. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> extra) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> extra) {
    }

    public void onDPPageChange(int index, Map<String, Object> extra) {
    }

    public void onDPSeekTo(int index, long position) {
    }

    public void onDPVideoPlay(Map<String, Object> extra) {
    }

    public void onDPVideoPause(Map<String, Object> extra) {
    }

    public void onDPVideoContinue(Map<String, Object> extra) {
    }

    public void onDPVideoCompletion(Map<String, Object> extra) {
    }
}
