// Stand-in for ByteDance AppLog's InitConfig: the app id and channel AppLog starts with.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }
}
