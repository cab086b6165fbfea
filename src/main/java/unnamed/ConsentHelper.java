/*
 * Checks consent synchronously: the callback runs on the calling thread before checkConsent
 * returns, so callers need not wait for it.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.privacyAgreement.PrivacyAgreement;

/**
 * 归因前检查用户授权：未同意隐私协议时给出原因（非空即按自然量处理），已同意时为空串
 */
public class ConsentHelper {

    /**
     * Any non-empty reason counts as no consent, and this is the only reason produced here.
     */
    static final String REASON_NOT_AGREED = "privacy_not_agreed";

    private static final ConsentHelper INSTANCE = new ConsentHelper();

    public static ConsentHelper getInstance() {
        return INSTANCE;
    }

    public void checkConsent(Context context, Callback callback) {
        callback.onResult(PrivacyAgreement.isAgreed() ? "" : REASON_NOT_AGREED);
    }

    public interface Callback {
        void onResult(String consent);
    }
}
