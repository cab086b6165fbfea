/*
 * Immutable event; subscribers read the new global config from its single final field.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 全局广告配置已更新（EventBus 事件，配置可能为 null）
 */
public class ConfigUpdateEvent {

    public final GlobalConfigBean config;

    public ConfigUpdateEvent(GlobalConfigBean config) {
        this.config = config;
    }
}
