/*
 * Singleton holding the set of enabled LogConfigE values in an EnumSet.
 */
package com.xm.ark.base.log;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * 记录开启的日志类别
 */
public class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnableLog(LogConfigE[] configs) {
        // Each call replaces the whole set instead of adding to it; a null array leaves every
        // category disabled.
        enabled.clear();
        if (configs != null) {
            enabled.addAll(Arrays.asList(configs));
        }
    }
}
