// Stand-in for a Pangle rewarded video: showing lays a solid placeholder over the activity that plays at once;
// tapping it closes it, with the reward when it had played.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike Pangle, which plays a real video full screen, this stub lays a solid view over the
 * activity, marks it complete on the next main-loop turn, and closes only on a tap, rewarding or
 * skipping.
 */
public class TTRewardVideoAd extends TTNativeAd {
    private RewardAdInteractionListener listener;
    private boolean played;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public interface RewardAdPlayAgainController {
        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        View video = new View(activity);
        video.setBackgroundColor(Color.rgb(40, 90, 160));
        video.setContentDescription(getTitle());
        video.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            if (listener != null) {
                if (played) {
                    listener.onRewardVerify(true, 1, getTitle(), 0, null);
                } else {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        });
        activity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            played = true;
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
    }
}
