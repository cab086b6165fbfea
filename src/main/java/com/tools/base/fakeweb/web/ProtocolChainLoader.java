/*
 * Builds one static handler chain from the BaseModuleProtocolHandle implementations that
 * ServiceLoader finds, and sends each launch request to its head. launch returns false until
 * loadHandlers has found at least one handler, so loadHandlers must run first.
 */
package com.tools.base.fakeweb.web;

import android.content.Context;

import com.quavafen.template.CipherHelper;

import java.util.Iterator;
import java.util.ServiceLoader;

import unnamed.BaseLoader;

public class ProtocolChainLoader extends BaseLoader {

    /**
     * Static, so every loader instance shares one chain, and the first handler discovered becomes
     * its head.
     */
    private static LaunchHandle headHandle;

    public ProtocolChainLoader() {
    }

    @Override
    public boolean launch(Context context, String paramsJson) {
        if (headHandle == null) {
            return false;
        }

        return headHandle.doLaunch(context, paramsJson);
    }

    /**
     * 加载处理链
     */
    public static void loadHandlers(Context context) {
        try {
            ServiceLoader<BaseModuleProtocolHandle> serviceLoader = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());
            Iterator<BaseModuleProtocolHandle> iterator = serviceLoader.iterator();

            LaunchHandle current = null;
            while (iterator.hasNext()) {
                LaunchHandle next = iterator.next();
                CipherHelper.decrypt("");
                next.getClass().getSimpleName();
                if (headHandle == null) {
                    headHandle = next;
                } else {
                    // current tracks the tail, so handlers are linked in ServiceLoader iteration
                    // order, each after the one before it.
                    if (current != null) {
                        current.setNextLaunchHandle(next);
                    }
                }
                current = next;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
