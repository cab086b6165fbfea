/*
 * isEnabled reads a private flag that starts false; init leaves it unchanged.
 */
package com.quavafen.template.lpush;

/**
 * 本地推送的屏蔽开关：打开时 PushPolicy 不放行任何本地推送
 */
public class PushSwitch {

    private static boolean enabled = false;

    /** 没有设置屏蔽的地方，开关保持关闭 */
    public static void init() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
