// Stand-in for Pangle's ad manager: makes the ad loader and bidding tokens (the code id of the slot).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return adSlot == null ? null : adSlot.getCodeId() + ":" + adType;
    }
}
