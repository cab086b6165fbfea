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

    private u13f0 uriConfig;
    private ILogger logger;
    private boolean abEnable;
    private boolean autoStart;

    /** Where AppLog reports (the region's servers). */
    public void setUriConfig(u13f0 uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isCongestionControlEnable() {
        return congestionControlEnable;
    }
}
