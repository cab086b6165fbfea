// Stand-in for the drama SDK's detail-widget listener (com.bytedance.sdk.dp): asked whether an episode is blocked.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> reason) {
        return false;
    }
}
