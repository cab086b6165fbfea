/*
 * Decides agreement from the category alone: with category 0, the default, both checks return
 * true, and any other value makes both false.
 */
package com.xm.ark.privacyAgreement.state;

import com.xm.ark.privacyAgreement.PrivacyAgreementManager;

/**
 * 隐私协议状态：由协议类别决定（类别 0 视为已同意）
 */
public class PrivacyState {

    public static boolean isAgreed() {
        return PrivacyAgreementManager.getCategory() == 0;
    }

    public static boolean isAgreedForOaid() {
        return isAgreed();
    }
}
