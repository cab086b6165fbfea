/*
 * Singleton combining an SDK network on/off switch with the device's live connectivity. Its fields
 * are volatile so writes from any thread are seen by the next isConnected call.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * SDK 的网络开关与网络连通状态
 */
public class NetworkState {

    private static final NetworkState INSTANCE = new NetworkState();

    private volatile boolean enabled = true;
    /**
     * Stored by setFlags but not read anywhere in this class.
     */
    private volatile int flags;

    private NetworkState() {
    }

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * SDK 的网络开关打开且设备当前有可用网络
     */
    public boolean isConnected() {
        // The switch is checked first, so turning it off reports no network without asking the
        // system.
        if (!enabled) {
            return false;
        }
        // Needs AdCore.getApplication() to be non-null; a null application would throw here.
        ConnectivityManager cm = (ConnectivityManager) AdCore.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives false.
        return info != null && info.isConnected();
    }
}
