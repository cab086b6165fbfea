/*
 * Encrypts text with a Cipher whose transformation, key algorithm and byte charset all come from
 * CipherHelper.decrypt, and returns raw bytes or single-line Base64. encryptJsonToBase64
 * serialises the JSON, encodes it as UTF-8 and passes it to encryptAes.
 */
package com.tools.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import com.quavafen.template.CipherHelper;

public class AesUtils {

    public static byte[] encryptAes(String src, String charsetName, String key,
                                    String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(CipherHelper.decrypt(""));
        // The key and IV strings become raw bytes, so their encoded lengths must suit the cipher;
        // a wrong length makes init throw, and the exception goes to the caller.
        byte[] byteKey = key.getBytes(CipherHelper.decrypt(""));

        Key sk = new SecretKeySpec(byteKey, CipherHelper.decrypt(""));
        AlgorithmParameterSpec spec = new IvParameterSpec(
                iv.getBytes(CipherHelper.decrypt("")));

        cipher.init(Cipher.ENCRYPT_MODE, sk, spec);
        return cipher.doFinal(src.getBytes(charsetName));
    }

    public static String encryptJsonToBase64(JSONObject srcJson, String key, String iv) throws Exception {
        byte[] result = encryptAes(srcJson.toString(), StandardCharsets.UTF_8.name(), key, iv);
        return new String(Base64.encode(result, Base64.NO_WRAP)).trim();
    }


    public static void main(String args[]) throws Exception {

    }
}
