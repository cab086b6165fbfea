// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog): there is no event upload here, so init does nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }
}
