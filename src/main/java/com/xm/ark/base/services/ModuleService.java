package com.xm.ark.base.services;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各模块服务的入口：实现由 ARouter 按接口查找（@Route 注册的 IProvider）
 */
public final class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ModuleService() {
    }

    /**
     * 丢弃已查到的服务，之后按 ARouter 当前的注册重新查找
     */
    public static void init(Application application) {
        SERVICES.clear();
    }

    /**
     * 没有注册实现时返回一个空实现：方法不做事，返回 null / 0 / false
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = ARouter.getInstance().navigation(clazz);
            } catch (Throwable ignored) {
                // ARouter 未初始化
            }
            if (service == null) {
                service = emptyService(clazz);
            }
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    /**
     * 接口的空实现：方法不做事，返回 null / 0 / false
     */
    public static Object emptyService(Class<?> clazz) {
        // IInnerBuyService gets EmptyService instead of a proxy, so a user id set through
        // setUserId can be read back.
        if (clazz == IInnerBuyService.class) {
            return new IInnerBuyService.EmptyService();
        }
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                String name = method.getName();
                // Object methods keep identity semantics, and toString returns the interface name.
                return name.equals("equals") ? proxy == args[0]
                        : name.equals("hashCode") ? System.identityHashCode(proxy) : clazz.getName();
            }
            Class<?> type = method.getReturnType();
            // Element 0 of a new one-element array holds the primitive's default value, e.g. 0 for
            // int and false for boolean. void and reference return types get null.
            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        });
    }
}
