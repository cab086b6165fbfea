/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to the Bridge interface. call maps id 171101 to onClick
 * and 171102 to onClickRetry and never reads the ValueSet. When a listener is present, it then
 * passes the call to the empty protected bh hook. It always returns null, and with no listener
 * nothing runs.
 */
package com.bytedance.sdk.openadsdk.r.bh.bh.bh;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import unnamed.ValueBuilder;

public class bh implements Bridge {

    private final TTDrawFeedAd.DrawVideoListener h;
    private ValueSet bh;

    public bh(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.h = drawVideoListener;
        this.bh = ValueBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
        if (h == null) {
            return null;
        }
        switch (methodId) {
            case 171101:
                h.onClick();
                break;
            case 171102:
                h.onClickRetry();
                break;
        }
        // Ids outside the switch still reach the hook, so a subclass can handle further ids there.
        bh(methodId, valueSet, returnType);
        return null;
    }

    protected void bh(int methodId, ValueSet valueSet, Class returnType) {

    }

    @Override
    public ValueSet values() {
        return this.bh;
    }
}
