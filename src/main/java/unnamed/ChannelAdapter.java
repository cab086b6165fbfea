/*
 * Tracks the loaders of one ad source type: tryLoad starts a loader only if it hasn't been asked
 * to load yet, and keeps it as loading until onLoadResult removes it.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * 一个广告渠道（广告源类型）的加载入口：发起渠道下加载器的加载并记录尚未出结果的加载器
 */
public class ChannelAdapter {

    private final String channelName;
    private final Set<AdLoader> loading = new HashSet<>();

    public ChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * 发起加载
     *
     * @return 是否已发起
     */
    public synchronized boolean tryLoad(AdLoader loader) {
        // A loader that has already been asked to load is not started again, and the call returns
        // false.
        if (loader.hasCallLoad()) {
            return false;
        }
        // Recorded before load, so a result that arrives during load can still find it and remove
        // it.
        loading.add(loader);
        loader.load();
        return true;
    }

    public synchronized void onLoadResult(AdLoader loader, boolean success) {
        loading.remove(loader);
    }
}
