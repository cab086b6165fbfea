// Stand-in for ByteDance AppLog's InitConfig: the app id and channel AppLog starts with, and its congestion-control switch (off).
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;
    private boolean congestionControlEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public boolean isCongestionControlEnable() {
        return congestionControlEnable;
    }
}
