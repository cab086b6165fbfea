// Stand-in for the drama SDK's entry (com.bytedance.sdk.dp): starts at once and answers from DramaSource.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();
    private static final IDPLiveService LIVE = new IDPLiveService();
    private static boolean initSuccess;

    private DPSdk() {
    }

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        // Here init always succeeds at once and ignores the settings file.
        initSuccess = true;
        if (config.initListener != null) config.initListener.onInitComplete(true, null);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPLiveService liveService() {
        return LIVE;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
