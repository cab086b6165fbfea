// Stand-in for TTVideoEngine's log: writes to the Android log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
