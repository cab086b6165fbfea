/*
 * Checks a header JSON for a self-signature. For each key it signs a copy of the object without
 * that key, and it accepts when the removed key's value equals that signature.
 */
package com.xm.ark.base.net;

import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 校验请求头的签名
 */
public class SecureVerifier {

    /**
     * @return 请求头中有一个字段等于其余字段的签名时为 true
     */
    public static boolean SecureVerifyAdHead(JSONObject head) {
        Iterator<String> keys = head.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A fresh copy is made for each key, so removing a candidate field never changes
                // head or the keys still being iterated.
                JSONObject rest = new JSONObject(head.toString());
                rest.remove(key);
                if (head.optString(key).equals(EncodeUtils.sign(rest))) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }
}
