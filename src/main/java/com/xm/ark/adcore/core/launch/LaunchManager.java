/*
 * Opens a page described by a launch string, which may be a JSON protocol or a plain address.
 * openPage first offers the string to ProtocolChainLoader. If that declines, it parses the string
 * as JSON and uses findUrl to pick the first http or https value, and it keeps the raw string when
 * parsing fails. The chosen address is opened with an ACTION_VIEW intent, and every failure path
 * returns false instead of throwing.
 */
package com.xm.ark.adcore.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tools.base.fakeweb.web.ProtocolChainLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 按启动协议（JSON）打开页面
 */
public class LaunchManager {

    private LaunchManager() {
    }

    /**
     * @param launchJson 启动协议，或直接是页面地址
     */
    public static boolean openPage(Context context, String launchJson) {
        // A null context or launch string returns false before any handler is tried.
        if (context == null || launchJson == null) {
            return false;
        }
        // the web pages' protocol handlers take the protocol first
        if (new ProtocolChainLoader().launch(context, launchJson)) {
            return true;
        }
        String url = launchJson;
        try {
            url = findUrl(new JSONObject(launchJson));
        } catch (JSONException ignored) {
        }
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure to start, such as no app able to handle the intent, is reported as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // the protocol's key names are not known here, so the page address is the first http(s) value, searched depth-first
    private static String findUrl(Object node) throws JSONException {
        if (node instanceof String) {
            String value = (String) node;
            if (value.startsWith("http://") || value.startsWith("https://")) {
                return value;
            }
            // String values that look like nested JSON objects are parsed and searched too; a
            // malformed one throws up to openPage, which then keeps the raw launch string and
            // rejects it because it starts with a brace.
            if (value.startsWith("{")) {
                return findUrl(new JSONObject(value));
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String url = findUrl(object.get(keys.next()));
                if (url != null) {
                    return url;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                String url = findUrl(array.get(i));
                if (url != null) {
                    return url;
                }
            }
        }
        // Numbers, booleans, JSON nulls and strings that are neither addresses nor nested objects
        // all yield null.
        return null;
    }
}
