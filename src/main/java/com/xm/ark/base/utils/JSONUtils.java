/*
 * Pretty-prints a JSON object with two-space indentation.
 */
package com.xm.ark.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * 缩进排版 JSON 文本，不是 JSON 对象时原样返回
     */
    public static String formatJson(String json) {
        try {
            return new JSONObject(json).toString(2);
        } catch (JSONException | NullPointerException e) {
            return json;
        }
    }
}
