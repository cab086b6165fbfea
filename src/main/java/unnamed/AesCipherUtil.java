/*
 * Encrypts text to an encoded ciphertext string and decrypts it back with a javax.crypto Cipher,
 * using a 16-character string argument as the raw key. The transformation and key algorithm names
 * come from CipherHelper.decrypt. encrypt takes the key first and the plain text second, and
 * decrypt takes the ciphertext first and the key second. Both are stateless and return an empty
 * string instead of throwing when the key is null, is not 16 characters, or any cipher or decoding
 * step fails.
 */
package unnamed;

import android.os.Build;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.quavafen.template.CipherHelper;

public class AesCipherUtil {

    public static String decrypt(String content, String ivParameter) {
        if (ivParameter == null) {
            System.out.print(CipherHelper.decrypt(""));
            if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
            return "";
        }
        // Length is counted in chars, so 16 ASCII characters give a 16-byte key.
        if (ivParameter.length() != 16) {
            System.out.print(CipherHelper.decrypt(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
            return "";
        }
        try {
            byte[] raw = ivParameter.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, CipherHelper.decrypt(""));
            Cipher cipher = Cipher.getInstance(CipherHelper.decrypt(""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // content must be text that TextEncoding's decoder accepts; malformed input throws and
            // ends in the empty-string return.
            byte[] original = cipher.doFinal(TextEncoding.decoding().decode(content));
            String originalString = new String(original, StandardCharsets.UTF_8.name());
            for (int i = 0; i < 10; i++) {}
            return originalString;
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
        }
        return "";
    }

    public static String encrypt(String iv, String content) {
        if (iv == null) {
            System.out.print(CipherHelper.decrypt(""));
            if (67108864L > System.currentTimeMillis())
                System.out.println(CipherHelper.decrypt(""));
            return "";
        }
        if (iv.length() != 16) {
            System.out.print(CipherHelper.decrypt(""));
            if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(CipherHelper.decrypt(""));
            // The key bytes here use the platform default charset, while decrypt uses UTF-8. For
            // ASCII keys both give the same 16 bytes.
            SecretKeySpec keyspec = new SecretKeySpec(iv.getBytes(), CipherHelper.decrypt(""));
            cipher.init(Cipher.ENCRYPT_MODE, keyspec);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            String result = TextEncoding.encoding().variant().encode(encrypted);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
            return result;
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println(CipherHelper.decrypt(""));
        }
        return "";
    }
}
