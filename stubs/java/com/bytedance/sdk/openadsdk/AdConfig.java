// Stand-in for Pangle's SDK config as the SDK reads it.
package com.bytedance.sdk.openadsdk;

public interface AdConfig {
    String getAppId();

    String getAppName();

    boolean isPaid();

    String getKeywords();

    String getData();

    int getTitleBarTheme();

    boolean isAllowShowNotify();

    boolean isDebug();

    int[] getDirectDownloadNetworkType();

    boolean isUseTextureView();

    boolean isSupportMultiProcess();

    TTCustomController getCustomController();

    int getPluginUpdateConfig();

    int getAgeGroup();

    int getThemeStatus();
}
