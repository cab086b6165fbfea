// Stand-in for the drama SDK's live service (com.bytedance.sdk.dp): there are no live rooms here to start.
package com.bytedance.sdk.dp;

public class IDPLiveService {
    public void registerLiveListener(ILiveListener listener) {
    }
}
