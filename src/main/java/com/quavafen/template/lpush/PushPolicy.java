/*
 * Answers canSend's policy check from PushSwitch and reads string resources through the
 * Application held by AppContextHolder.
 */
package com.quavafen.template.lpush;

public class PushPolicy {

    public static boolean isAllowed() {

        return !isBlockedByPolicy();
    }

    public static boolean isBlockedByPolicy() {
        return PushSwitch.isEnabled();
    }

    public static String getString(int stringId) {
        // This works only after setApplication has stored the Application.
        return AppContextHolder.getInstance().getApplication().getString(stringId);
    }
}
