/*
 * Produces lower-case hex strings of a message digest, with the algorithm named by a decrypted
 * string. Each thread gets its MessageDigest from a ThreadLocal, and digest removes it after every
 * call, so each call builds a fresh instance and no digest state carries over.
 */
package com.tools.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.quavafen.template.CipherHelper;

public class DigestUtils {
    private final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private final static ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>() {
        @Override
        protected MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance(CipherHelper.decrypt(""));
            } catch (NoSuchAlgorithmException e) {
                // A missing algorithm yields null here; digest turns that null into a
                // NoSuchAlgorithmException.
                return null;
            }
        }
    };

    public static String toHex(byte[] source) {
        // Two hex chars per byte. Masking avoids sign extension, so byte -1 (0xFF) gives "ff" and
        // 0x3C gives "3c".
        char[] chars = new char[source.length << 1];
        int pos = 0;
        for (int i = 0; i < source.length; i++) {
            chars[pos++] = HEX_DIGITS[(source[i] & 0xf0) >>> 4];
            chars[pos++] = HEX_DIGITS[source[i] & 0xf];
        }
        return new String(chars);
    }

    public static String digestString(String source, String charsetName) {
        try {
            byte[] bytes = source.getBytes(charsetName);
            return digest(bytes);
        } catch (Exception e) {
            // Both an unsupported charset and a missing algorithm surface as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static String digest(byte[] source) throws NoSuchAlgorithmException {
        try {
            MessageDigest digest = digestHolder.get();
            if (digest == null) {
                throw new NoSuchAlgorithmException(CipherHelper.decrypt(""));
            }
            return toHex(digest.digest(source));
        } finally {
            // Removing the holder in finally forces initialValue to run again on the next get from
            // this thread.
            digestHolder.remove();
        }
    }
}
