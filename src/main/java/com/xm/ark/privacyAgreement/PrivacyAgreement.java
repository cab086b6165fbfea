/*
 * Public facade over PrivacyState; needsAgreement always returns the opposite of isAgreed.
 */
package com.xm.ark.privacyAgreement;

import com.xm.ark.privacyAgreement.state.PrivacyState;

public class PrivacyAgreement {

    public static boolean isAgreed() {
        return PrivacyState.isAgreed();
    }

    public static boolean needsAgreement() {
        return !PrivacyState.isAgreed();
    }
}
