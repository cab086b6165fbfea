// Stand-in for the drama SDK's live-service listener (com.bytedance.sdk.dp): told the live service's start result.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean isSuccess);
}
