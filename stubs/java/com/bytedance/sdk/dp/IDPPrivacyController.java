// Stand-in for the drama SDK's privacy controller (com.bytedance.sdk.dp): the SDK asks it for teenager mode.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
