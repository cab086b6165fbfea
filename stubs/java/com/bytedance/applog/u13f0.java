// Stand-in for AppLog's report-server setting, under the name the app's code calls it by: a server region.
package com.bytedance.applog;

public final class u13f0 {
    private final int region;

    private u13f0(int region) {
        this.region = region;
    }

    /** The setting for a server region (0: the default region). */
    public static u13f0 й(int region) {
        return new u13f0(region);
    }
}
