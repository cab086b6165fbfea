/*
 * Resolves a string by name by calling a one-String method reflectively on a new instance of the
 * launch activity class that WidgetNotifier reports, and caches each non-empty answer in a static
 * map. createIntentFor treats the resolved text as a class name within the app's own package.
 */
package com.tools.base.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.WidgetNotifier;

import com.quavafen.template.CipherHelper;

public class StringResolver {

    /**
     * Holds only non-empty results, so a name that resolved to nothing is looked up again on every
     * call.
     */
    private static HashMap<String, String> cache = new HashMap<>();

    public static String resolveString(String name) {

        if (cache.containsKey(name)) {
            return cache.get(name);
        }

        // Each cache miss builds a new instance through newInstance, which needs an accessible
        // no-argument constructor; reflection failures are printed and the method returns an empty
        // string.
        String apiClassName = WidgetNotifier.getNotifier().getLaunchActivity().getName() ;
        try {
            Class clazz = Class.forName(apiClassName);
            Method method = clazz.getMethod(CipherHelper.decrypt(""), String.class);
            Object object = clazz.newInstance();
            String res = (String) method.invoke(object, name);
            if (!TextUtils.isEmpty(res)) {
                cache.put(name, res);
                return res;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 通过字符串ID，构造出Intent
     * @param context
     * @param stringid : 字符串ID
     * @return 解析不到类名时返回 null
     */
    public static Intent createIntentFor(Context context, String stringid) {
        Intent result = null;
        String className = resolveString(stringid);
        if (!TextUtils.isEmpty(className)) {
            result = new Intent();
            // The component uses the calling context's package name, so the Intent can only name a
            // class under that package.
            result.setClassName(context.getPackageName(), className);
        }
        return result;
    }
}
