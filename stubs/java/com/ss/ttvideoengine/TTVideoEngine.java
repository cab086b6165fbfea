// Stand-in for TTVideoEngine: no player here; it keeps the engine-wide DNS setting it is given.
package com.ss.ttvideoengine;

public class TTVideoEngine {
    private static volatile boolean httpDnsFirst;

    public static void setHTTPDNSFirst(boolean first) {
        httpDnsFirst = first;
    }
}
