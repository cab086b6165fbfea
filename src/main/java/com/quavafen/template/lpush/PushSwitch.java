package com.quavafen.template.lpush;

import com.telravik.tool.utils.PrefsUtils;

/**
 * 本地推送的屏蔽开关：打开时 PushPolicy 不放行任何本地推送
 */
public class PushSwitch {

    static final String KEY_BLOCKED = "lpush_blocked";

    private static boolean enabled = false;

    public static void init() {
        enabled = PrefsUtils.getBoolean(KEY_BLOCKED, false);
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
