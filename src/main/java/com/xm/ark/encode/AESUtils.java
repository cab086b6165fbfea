/*
 * Encrypts and decrypts strings with AES: text goes through UTF-8, ciphertext through Base64
 * without line breaks. Each call builds a new Cipher and turns every failure into an empty string.
 * Callers therefore cannot tell a failed decryption from a ciphertext of an empty string.
 */
package com.xm.ark.encode;

import android.util.Base64;

import com.quavafen.template.CipherHelper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding，结果 Base64）
 */
public class AESUtils {

    private static final String KEY = CipherHelper.decrypt("");

    /**
     * @return 密文，加密失败时为空串
     */
    public static String encrypt(String content) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @return 明文，解密失败时为空串
     */
    public static String decrypt(String content) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // The key bytes are cut or zero-padded to exactly 16, so this is always AES-128; a 20-byte
        // key, for example, keeps its first 16 bytes.
        byte[] key = Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
