/*
 * Holds one process-wide instance whose privacy flag is written through setPrivacyFlag; the field
 * is volatile, so a value written on one thread is seen by other threads reading it.
 */
package com.xm.ark.adcore.core;

/**
 * 激活结果下发的 SDK 状态
 */
public class SdkStateManager {

    private static final SdkStateManager INSTANCE = new SdkStateManager();

    private volatile boolean privacyFlag;

    private SdkStateManager() {
    }

    public static SdkStateManager getInstance() {
        return INSTANCE;
    }

    public void setPrivacyFlag(boolean privacyFlag) {
        this.privacyFlag = privacyFlag;
    }
}
