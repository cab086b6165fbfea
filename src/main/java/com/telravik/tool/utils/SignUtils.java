/*
 * One eagerly created instance serves every caller, and it holds no state, so concurrent calls
 * don't affect each other.
 */
package com.telravik.tool.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Signs a report for the web page: HMAC-SHA256 (hex) of the key, the content and the salt, keyed by the secret.
 */
public class SignUtils {

    private static final SignUtils INSTANCE = new SignUtils();

    public static SignUtils getInstance() {
        return INSTANCE;
    }

    public String sign(String content, String salt, String key, String secret) {
        // The order of the parts matters: key "a", content "b" and salt "c" sign the string "abc",
        // so swapping two arguments gives a different signature.
        return EncryptUtils.encryptHmacSHA256ToString(key + content + salt, secret);
    }
}
