/*
 * Compares the MD5 of the app's first signing certificate with an expected hex string.
 * getSignatureMd5 reads the package's signatures, hashes the first one and formats the digest as
 * lowercase hex. verify strips colons from the expected value and compares ignoring case, so
 * AB:CD:... and abcd... match the same digest. checkDebug runs the same check with the built-in
 * expected value and logs the actual digest on mismatch.
 */
package com.xm.ark.adcore.utils.ap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.quavafen.template.CipherHelper;

import java.security.MessageDigest;

/**
 * 应用签名校验：比较安装包签名证书的 MD5 与期望值
 */
public class SignatureCheckUtil {

    private static final String TAG = SignatureCheckUtil.class.getSimpleName();

    private SignatureCheckUtil() {
    }

    /**
     * @param expected 期望的签名证书 MD5（十六进制，可含冒号）
     * @return 安装包的签名证书与期望值一致时为 true；没有期望值或读不到签名时为 false
     */
    public static boolean verify(Context context, String expected) {
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        String actual = getSignatureMd5(context);
        // A null digest, from any read or hash failure, always gives false.
        return actual != null && actual.equalsIgnoreCase(expected.replace(":", ""));
    }

    /**
     * 调试模式下报告签名校验结果与实际签名
     */
    public static boolean checkDebug(Context context) {
        boolean verified = verify(context, expectedSignature());
        if (!verified) {
            Log.w(TAG, "signature mismatch, actual md5: " + getSignatureMd5(context));
        }
        return verified;
    }

    static String expectedSignature() {
        return CipherHelper.decrypt("");
    }

    private static String getSignatureMd5(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is checked; a missing or empty array yields null, and so a
            // failed verify.
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so the byte 0x0a becomes "0a" and MD5's 16 bytes
                // always give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
