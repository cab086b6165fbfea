/*
 * Collects Initializer instances declared in a content provider's manifest meta-data. Each
 * meta-data key whose string value equals PROVIDER_META_VALUE is read as a class name and
 * instantiated if it implements Initializer. It is then registered together with its declared
 * dependencies, recursively. The returned list holds one instance per class, in HashMap order
 * rather than dependency order, and lookup or reflection failures propagate to the caller.
 */
package com.tools.base.startup.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.quavafen.template.CipherHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Initializer;

public class ProviderScanner {

    public static String PROVIDER_META_VALUE = CipherHelper.decrypt("");

    public static List<Initializer<?>> loadProviders(Context context, String providerClassName) throws Exception {
        Map<Class<? extends Initializer>, Initializer<?>> registeredProviders = new HashMap<>();

        ComponentName targetProvider = new ComponentName(context, providerClassName);
        ProviderInfo provider = context.getPackageManager().getProviderInfo(targetProvider, PackageManager.GET_META_DATA);
        for (String key : provider.metaData.keySet()) {
            String value = provider.metaData.getString(key);
            if (TextUtils.equals(PROVIDER_META_VALUE, value)) {
                Class<?> clazz = Class.forName(key);
                if (Initializer.class.isAssignableFrom(clazz)) {
                    // newInstance needs an accessible no-argument constructor, and keys naming
                    // classes that don't implement Initializer are skipped silently.
                    registerProvider((Initializer) clazz.newInstance(), registeredProviders);
                }
            }
        }

        return new ArrayList<>(registeredProviders.values());
    }

    private static void registerProvider(Initializer<?> provider, Map<Class<? extends Initializer>, Initializer<?>> registeredProviders) throws Exception {
        /**
         * set in registered provider list
         */
        registeredProviders.put(provider.getClass(), provider);

        // Dependencies are only walked for a nonzero priority, so a priority-0 initializer's
        // dependencies are not instantiated here.
        if (provider.getPriority() != 0) {
            for (Class<?> dependencyProvider : provider.getDependencies()) {
                registerProvider((Initializer<?>) dependencyProvider.newInstance(), registeredProviders);
            }
        }
    }
}
