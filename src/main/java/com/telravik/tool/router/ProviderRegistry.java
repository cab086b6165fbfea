/*
 * Gives one process-wide access point to service providers registered with ARouter. A lazily
 * created singleton serves typed getters, most of which delegate to the type-based findProvider.
 * That lookup asks ARouter on each call and turns any exception into null. A separate path-based
 * lookup caches what it finds in a map. The init, lifecycle and offset getters substitute
 * do-nothing providers when nothing is registered, so callers need no null checks for those three.
 */
package com.telravik.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.CipherHelper;

import java.util.HashMap;

import unnamed.InitProvider;
import unnamed.UrlResolver;
import unnamed.UserProvider;
import unnamed.ConfigProvider;
import unnamed.ShareProvider;
import unnamed.PayProvider;
import unnamed.AdProvider;
import unnamed.ProviderEvent;
import unnamed.MessageProvider;
import unnamed.OffsetProvider;
import unnamed.LifecycleProvider;
import unnamed.PushProvider;
import unnamed.ProviderService;
import unnamed.ToolConfig;

public class ProviderRegistry {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private static volatile ProviderRegistry instance;
    public static ProviderRegistry getInstance() {
        if (instance == null) {
            synchronized (ProviderRegistry.class) {
                if (instance == null) {
                    instance = new ProviderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Used only by findProvider(String) and keyed by route path; the type-based lookups neither
     * read nor fill it.
     */
    private HashMap<String , IProvider> providers = new HashMap<>();


    @Nullable public UrlResolver getUrlResolver() {
        return findProvider(UrlResolver.class);
    }
    @Nullable public UserProvider getUserProvider() {
        return findProvider(UserProvider.class);
    }
    @Nullable public AdProvider getAdProvider() {
        return findProvider(AdProvider.class);
    }
    @Nullable public ConfigProvider getConfigProvider() {
        // Looks up under the ToolConfig type rather than ConfigProvider, so whatever is registered
        // for ToolConfig is returned here.
        return findProvider(ToolConfig.class);
    }
    @Nullable public PushProvider getPushProvider() {
        // Looks up under the ProviderService type and returns that result as the push provider.
        return findProvider(ProviderService.class);
    }
    // Falls back to a no-op provider when none is registered.
    @Nullable public InitProvider getInitProvider() {
        InitProvider provider = findProvider(InitProvider.class);
        if (provider != null) {
            return provider;
        }else{
            // A new empty instance is built on each call while nothing is registered, so init and
            // start can be called without a null check.
            return new InitProvider() {
                @Override
                public void init(Context c) {
                }

                @Override
                public void start(Context c) {
                }
            };
        }
    }
    // Looks up a provider by route path through ARouter and caches it.
    public  <T extends IProvider> T findProvider(String key) {
        T target = null;
        // Null or empty keys return null before the cache or ARouter is touched.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // containsKey is used instead of a null check on get, so a null result stored earlier is
        // also served from the cache and ARouter is not asked again for that path.
        if (providers.containsKey(key)) {
            return (T) providers.get(key);
        }
        try {
            T instance = (T) ARouter.getInstance().build(key).navigation();
            // Reached only if navigation did not throw; after an exception nothing is cached, and
            // the next call with the same key tries again.
            providers.put(key, instance);
            target = instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
    // The route paths are hidden: a provider is looked up by the type it is registered under.
    public <T extends IProvider> T findProvider(Class<? extends IProvider> type) {
        try {
            // No caching here: ARouter is asked on every call, and any exception is printed and
            // returned as null.
            return (T) ARouter.getInstance().navigation(type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // The app's config provider also holds the sign key and secret.
    @Nullable public ConfigProvider getProvider2() {
        // Returns the same result as getConfigProvider, and so is also looked up under ToolConfig.
        return getConfigProvider();
    }
    @Nullable public ConfigProvider getAppProvider() {
        return getConfigProvider();
    }
    @Nullable public ShareProvider getShareProvider() {
        return findProvider(ShareProvider.class);
    }
    @Nullable public PayProvider getPayProvider() {
        return findProvider(PayProvider.class);
    }
    // Falls back to a no-op provider when none is registered.
    @Nullable public LifecycleProvider getLifecycleProvider() {
        LifecycleProvider provider = findProvider(LifecycleProvider.class);
        if (provider != null) {
            return provider;
        }else{
            // Empty fallback, built anew on each call, so init, onTerminate and onEvent can be
            // called without a null check.
            return new LifecycleProvider() {
                @Override
                public void init(Context c) {
                }

                @Override
                public void onTerminate() {
                }

                @Override
                public void onEvent(Context mContext, ProviderEvent event) {
                }
            };
        }
    }
    // Falls back to no offset when none is registered.
    public OffsetProvider getOffsetProvider() {
        OffsetProvider provider = findProvider(OffsetProvider.class);
        if (provider != null) {
            return provider;
        }
        // Fallback built anew on each call, whose getOffset always reports 0.
        return new OffsetProvider() {
            @Override
            public void init(Context c) {
            }

            @Override
            public int getOffset() {
                return 0;
            }
        };
    }
    @Nullable public MessageProvider getMessageProvider() {
        return findProvider(MessageProvider.class);
    }
}
