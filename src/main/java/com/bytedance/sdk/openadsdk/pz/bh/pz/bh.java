/*
 * Flattens an AdConfig into a ValueSet keyed by ids 261001 to 261015, or returns null for a null
 * config. Most settings are read once while building. Plugin update config, age group and theme
 * status are instead wrapped in ValueGetter objects, so their getters run only when a consumer
 * calls get() and reflect the AdConfig at that moment. The custom controller is turned into its
 * own nested ValueSet by zv.bh.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdConfig;

import unnamed.ValueBuilder;

public class bh {

    public static final ValueSet bh(AdConfig adConfig) {
        ValueBuilder valueBuilder = ValueBuilder.create();
        // The builder is created before this check, so a null config still allocates one, which is
        // then discarded.
        if (adConfig == null) return null;
        valueBuilder.addString(261001, adConfig.getAppId());
        valueBuilder.addString(261002, adConfig.getAppName());
        valueBuilder.addBoolean(261003, adConfig.isPaid());
        valueBuilder.addString(261004, adConfig.getKeywords());
        valueBuilder.addString(261005, adConfig.getData());
        valueBuilder.addInt(261006, adConfig.getTitleBarTheme());
        valueBuilder.addBoolean(261007, adConfig.isAllowShowNotify());
        valueBuilder.addBoolean(261008, adConfig.isDebug());
        valueBuilder.addObject(261009, adConfig.getDirectDownloadNetworkType());
        valueBuilder.addBoolean(261010, adConfig.isUseTextureView());
        valueBuilder.addBoolean(261011, adConfig.isSupportMultiProcess());
        // A missing controller is stored as a null object under 261012, not left out.
        valueBuilder.addObject(261012, adConfig.getCustomController() != null ? zv.bh(adConfig.getCustomController()) : null);
        // Each anonymous getter captures adConfig, which keeps it reachable for as long as the
        // built set holds the getter.
        valueBuilder.addObject(261013, new ValueSet.ValueGetter() {
            public Integer bh() {
                return adConfig.getPluginUpdateConfig();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(261014, new ValueSet.ValueGetter() {
            public Integer bh() {
                return adConfig.getAgeGroup();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(261015, new ValueSet.ValueGetter() {
            public Integer bh() {
                return adConfig.getThemeStatus();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        return valueBuilder.build();
    }

}
