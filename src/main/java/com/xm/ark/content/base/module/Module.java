/*
 * Looks up each platform module interface once and caches the instance. get maps the interface to
 * a class name and creates that class by reflection. If this fails, get stores an empty service
 * from ModuleService instead, so a missing module is tried only once and callers always receive an
 * object to call.
 */
package com.xm.ark.content.base.module;

import com.xm.ark.base.services.ModuleService;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容平台模块的入口：各平台模块是可选的依赖，按类名加载；宿主中没有的模块得到一个什么都不做的空实现
 */
public final class Module {

    private static final Map<Class<?>, String> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, Object> MODULES = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(IBaiduModule.class, "com.xm.ark.content.baidu.BaiduModule");
    }

    private Module() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz) {
        Object module = MODULES.get(clazz);
        if (module == null) {
            try {
                // An interface with no registered name makes Class.forName throw on null, so it
                // also gets the empty service.
                module = Class.forName(IMPLEMENTATIONS.get(clazz)).newInstance();
            } catch (Exception | LinkageError e) {
                module = ModuleService.emptyService(clazz);
            }
            MODULES.put(clazz, module);
        }
        return (T) module;
    }
}
