/*
 * Holds one static debug flag, false until setDebug is first called.
 */
package com.telravik.tool.utils;

/**
 * Process-wide debug flag, set by EnvConfig.EnvConfigBuilder.build.
 */
public class DebugUtils {

    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        DebugUtils.debug = debug;
    }
}
