/*
 * Hands out one ChannelAdapter per source type; it creates the adapter on the first request and
 * reuses it after that.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 按加载器的广告源类型取渠道（每种一个）
 */
public class ChannelFactory {

    private final Map<String, ChannelAdapter> adapters = new HashMap<>();

    public synchronized ChannelAdapter getAdapter(AdLoader loader) {
        // Loaders whose sources have the same source type share one adapter.
        String name = loader.getSource().getSourceType();
        ChannelAdapter adapter = adapters.get(name);
        if (adapter == null) {
            adapter = new ChannelAdapter(name);
            adapters.put(name, adapter);
        }
        return adapter;
    }
}
