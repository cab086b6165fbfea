/*
 * Turns activation and prediction responses into result objects: the org.json object is serialized
 * to text and mapped by fastjson. A null mapping becomes a default-constructed object, so callers
 * never receive null.
 */
package com.xm.ark.common;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import unnamed.ActivateResult;
import unnamed.AttributionState;

/**
 * 把激活、预判接口返回的 JSON 按字段名转成结果对象
 */
public class ResponseParser {

    public static ActivateResult parseActivateResult(JSONObject response) {
        ActivateResult result = JSON.parseObject(response.toString(), ActivateResult.class);
        return result != null ? result : new ActivateResult();
    }

    public static AttributionState parseAttributionState(JSONObject response) {
        AttributionState state = JSON.parseObject(response.toString(), AttributionState.class);
        return state != null ? state : new AttributionState();
    }
}
