/*
 * Reads the locally chosen push channel through PrefsUtils under one fixed key, giving 1 when
 * nothing was stored.
 */
package com.telravik.tool.utils;

public class PushSettings {

    private static final String KEY_PUSH_TYPE = "push_type";

    /**
     * Locally chosen push channel; 1 (Getui) unless set.
     */
    public static int getPushType() {
        return PrefsUtils.getInt(KEY_PUSH_TYPE, 1);
    }
}
