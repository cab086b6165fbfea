/*
 * Holds the content params, content config and channel id fixed at construction; getAdPlaceId and
 * getStatInfo read the config, getListener reads the params, and getAppId reads the SDK's current
 * params on every call instead of storing them.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.content.base.info.InfoExpandListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 百度资讯页的请求参数：内容位、应用 ID、频道与回调
 */
public final class PluginConfig {
    private final InfoParams params;
    private final ContentConfig config;
    private final String channelId;

    public PluginConfig(InfoParams params, ContentConfig config, String channelId) {
        this.params = params;
        this.config = config;
        this.channelId = channelId;
    }

    public String getAdPlaceId() {
        // A null config yields a null place id instead of throwing.
        return config == null ? null : config.sourceId;
    }

    /**
     * SDK 初始化参数中的百度应用 ID
     */
    public String getAppId() {
        return AdCore.getParams() == null ? null : AdCore.getParams().getBaiduAppId();
    }

    public String getChannelId() {
        return channelId;
    }

    public InfoExpandListener getListener() {
        return params.getInfoExpandListener();
    }

    public ContentConfig getStatInfo() {
        return config;
    }
}
