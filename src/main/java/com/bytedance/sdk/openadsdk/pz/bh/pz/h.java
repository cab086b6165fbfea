/*
 * Flattens an AdSlot into a ValueSet keyed by ids 260001 to 260025, or returns null for a null
 * slot. The add method used sets each key's value type, so a reader must ask for 260008 as a float
 * and 260012 as an int. Reward name and reward amount are deferred through ValueGetter wrappers
 * and read from the slot only when get() is called. Every other field is copied at build time.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;

import unnamed.ValueBuilder;

public class h {

    public static final ValueSet bh(AdSlot adSlot) {
        ValueBuilder valueBuilder = ValueBuilder.create();
        if (adSlot == null) return null;
        valueBuilder.addString(260001, adSlot.getAdId());
        valueBuilder.addString(260002, adSlot.getCreativeId());
        valueBuilder.addString(260003, adSlot.getExt());
        valueBuilder.addString(260004, adSlot.getCodeId());
        valueBuilder.addBoolean(260005, adSlot.isAutoPlay());
        valueBuilder.addInt(260006, adSlot.getImgAcceptedWidth());
        valueBuilder.addInt(260007, adSlot.getImgAcceptedHeight());
        valueBuilder.addFloat(260008, adSlot.getExpressViewAcceptedWidth());
        valueBuilder.addFloat(260009, adSlot.getExpressViewAcceptedHeight());
        valueBuilder.addBoolean(260010, adSlot.isSupportDeepLink());
        valueBuilder.addBoolean(260011, adSlot.isSupportRenderConrol());
        valueBuilder.addInt(260012, adSlot.getAdCount());
        valueBuilder.addString(260013, adSlot.getMediaExtra());
        valueBuilder.addString(260014, adSlot.getUserID());
        valueBuilder.addInt(260015, adSlot.getOrientation());
        valueBuilder.addInt(260016, adSlot.getNativeAdType());
        // External AB vid and ad load type go in as plain objects, whatever the getters return,
        // null included.
        valueBuilder.addObject(260017, adSlot.getExternalABVid());
        valueBuilder.addInt(260018, adSlot.getAdloadSeq());
        valueBuilder.addString(260019, adSlot.getPrimeRit());
        valueBuilder.addInt(260020, adSlot.getAdType());
        valueBuilder.addString(260021, adSlot.getBidAdm());
        valueBuilder.addString(260022, adSlot.getUserData());
        valueBuilder.addObject(260023, adSlot.getAdLoadType());
        // The anonymous getters capture adSlot, so the slot stays reachable for as long as the
        // built ValueSet holds them.
        valueBuilder.addObject(260024, new ValueSet.ValueGetter() {
            public String bh() {
                return adSlot.getRewardName();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(260025, new ValueSet.ValueGetter() {
            public Integer bh() {
                return adSlot.getRewardAmount();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        return valueBuilder.build();
    }

}
