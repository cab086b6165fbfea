/*
 * Turns the reward play-again Callback into a Bridge call: each onConditionReturn puts the Bundle
 * at index 0 of a one-slot ValueSet, sends it as method 123101 and discards the result.
 */
package com.bytedance.sdk.openadsdk.zv.bh.bh.bh.bh;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.ValueBuilder;

public class bh implements  TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Bridge bh;

    public bh(Bridge bridge) {
        this.bh = bridge == null ? ValueBuilder.NO_OP_BRIDGE : bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        ValueBuilder valueBuilder = ValueBuilder.create(1);
        valueBuilder.addObject(0, bundle);
        bh.call(123101, valueBuilder.build(), Void.class);
    }
}
