package com.tools.base.utils;

import android.app.ActivityManager;
import android.os.Build;

import com.telravik.tool.utils.Logger;
import com.quavafen.template.CipherHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 管理ActivityManager的代理
 */
public class ActivityManagerHook {

    public static final String logTag = CipherHelper.decrypt("");

    /**
     * 设置 ActivityManager 的代理.
     */
    public void installHook() {
        if (Build.VERSION.SDK_INT < 24) {
            // API 24
            return;
        } else if (Build.VERSION.SDK_INT > 28) {
            // API 28
            return;
        }

        Logger.log(logTag, CipherHelper.decrypt(""));
        try {
            Class<?> holderClass = Class.forName(CipherHelper.decrypt(""));
            Field[] declaredFields = ActivityManager.class.getDeclaredFields();
            Object holder = null;
            for (Field field : declaredFields) {
                if (field.getType() == holderClass) {
                    field.setAccessible(true);
                    // 静态字段，所以传null
                    holder = field.get(null);
                    break;
                }
            }

            if (holder == null) {
                Logger.log(logTag, CipherHelper.decrypt(""));
                return;
            }

            Field instanceField = holderClass.getDeclaredField(CipherHelper.decrypt(""));
            instanceField.setAccessible(true);
            Object originalInstance = instanceField.get(holder);
            if (originalInstance == null) {
                Logger.log(logTag, CipherHelper.decrypt(""));
                return;
            }


            InvocationHandler handler = new ProxyHandler(originalInstance);
            Class<?> proxyInterface =
                    Class.forName(CipherHelper.decrypt(""));
            Object proxy = Proxy.newProxyInstance(proxyInterface.getClassLoader(),
                    new Class<?>[] {proxyInterface}, handler);// 创建动态代理
            instanceField.set(holder, proxy);// 用动态代理替换原实例
            Logger.log(logTag, CipherHelper.decrypt(""));
            Logger.log(logTag, "");
        } catch (Throwable e) {
            Logger.log(logTag, CipherHelper.decrypt(""));
        }
    }

    private class ProxyHandler implements InvocationHandler {

        private Object target;

        public ProxyHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            Logger.log(CipherHelper.decrypt(""),
                    CipherHelper.decrypt("") + methodName
                            + CipherHelper.decrypt(""));

            if (CipherHelper.decrypt("").equals(methodName)
                    || CipherHelper.decrypt("").equals(methodName)) {
                try {
                    Boolean result = (Boolean) method.invoke(target, args);
                    Logger.log(CipherHelper.decrypt(""),
                            CipherHelper.decrypt(""));
                    return result == null ? false : result;
                } catch (Exception e) {
                    Logger.log(CipherHelper.decrypt(""),
                            CipherHelper.decrypt(""));
                    return false;
                }
            }

            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
