// Stand-in for a Pangle draw-video ad: a native placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTNativeAd {

    TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }

    public interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
