/*
 * Offers Base64 of UTF-8 text, AES decryption through AESUtils, and a request signature computed
 * over the body followed by a fixed key.
 */
package com.xm.ark.encode;

import android.util.Base64;

import com.quavafen.template.CipherHelper;

import com.xm.ark.base.utils.device.Md5Utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 请求参数的编码与签名
 */
public class EncodeUtils {

    private static final String SIGN_KEY = CipherHelper.decrypt("");

    public static String encode(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 解密服务端下发的 AES 加密内容（如加密的链接）
     */
    public static String aDe1(String content) {
        return AESUtils.decrypt(content);
    }

    public static String sign(JSONObject json) {
        // Signs the JSON text exactly as toString renders it, so any change in that text, such as
        // key order, gives a different signature.
        return signRequestBody(json.toString());
    }

    /**
     * 签名：内容拼接签名密钥后的 MD5（小写十六进制）
     */
    public static String signRequestBody(String body) {
        return Md5Utils.MD5Encode(body + SIGN_KEY);
    }
}
