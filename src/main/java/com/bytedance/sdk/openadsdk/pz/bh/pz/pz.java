/*
 * Packs a LocationProvider's latitude and longitude into a ValueSet under ids 262001 and 262002,
 * read once at build time; a null provider yields null.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import unnamed.ValueBuilder;

public class pz {
    public static final ValueSet bh(LocationProvider locationProvider) {
        ValueBuilder valueBuilder = ValueBuilder.create();
        if (locationProvider == null) return null;
        valueBuilder.addDouble(262001, locationProvider.getLatitude());
        valueBuilder.addDouble(262002, locationProvider.getLongitude());
        return valueBuilder.build();
    }
}
