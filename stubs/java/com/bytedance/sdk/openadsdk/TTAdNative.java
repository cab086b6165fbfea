// Stand-in for Pangle's ad loader: each load answers on the main thread with one placeholder ad, or no-fill or
// nothing (time-out) when a test asked so through PangleStub.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.stub.PangleStub;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            // Load and cached arrive back to back in a single post here, while the SDK reports
            // cached only once the video has downloaded.
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, listener::onError, () -> listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(slot))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        answer(slot, listener::onError, () -> listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(slot))));
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private void answer(AdSlot slot, ErrorListener error, Runnable fill) {
        PangleStub.Answer answer = PangleStub.answerFor(slot.getCodeId());
        if (answer == PangleStub.Answer.TIMEOUT) {
            return;
        }
        handler.post(answer == PangleStub.Answer.NO_FILL ? () -> error.onError(20001, "no fill") : fill);
    }
}
