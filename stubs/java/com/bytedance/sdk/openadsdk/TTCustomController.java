// Stand-in for Pangle's privacy controller: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUseLocation();

    LocationProvider getTTLocation();

    boolean alist();

    boolean isCanUsePhoneState();

    String getDevImei();

    boolean isCanUseWifiState();

    String getMacAddress();

    boolean isCanUseWriteExternal();

    String getDevOaid();

    boolean isCanUseAndroidId();

    String getAndroidId();

    boolean isCanUsePermissionRecordAudio();
}
