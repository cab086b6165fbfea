// Stand-in for TTVideoEngine's TTHTTPNetwork: no player network here; it keeps the retry settings it is given.
package com.ss.ttvideoengine.net;

public class TTHTTPNetwork {
    private static volatile int maxRetryTimeOut = -1;
    private static volatile int retryWhenFail = -1;

    public static void setMaxRetryTimeOut(int seconds) {
        maxRetryTimeOut = seconds;
    }

    public static void isRetryWhenFail(int open) {
        retryWhenFail = open;
    }
}
