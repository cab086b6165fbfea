/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex.
 */
package com.xm.ark.base.utils.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * @return 小写十六进制的 MD5
     */
    public static String MD5Encode(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, so the 16-byte digest always gives 32
                // characters; a byte 0x0a becomes "0a", not "a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java requires every platform to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
