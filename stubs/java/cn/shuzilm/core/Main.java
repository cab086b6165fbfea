// Stand-in for Shuzilm's device-id SDK (cn.shuzilm.core.Main): no OAID provider here, so an id request answers empty.
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }
}
