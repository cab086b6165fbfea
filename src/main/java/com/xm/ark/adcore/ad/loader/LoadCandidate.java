/*
 * Carries one config item through ranking and loader creation. EcpmRankingLoader sets rank and
 * loader, and only AutoStrategyLoader sets platformInfo and ecpmInterval. consumed is a final
 * atomic flag that starts false.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadCandidate {
    protected AutoStrategyConfig.EcpmInterval ecpmInterval;
    protected PositionConfigBean.PositionConfigItem configItem;
    protected AdLoader loader;
    protected int rank;
    protected AutoStrategySelector.AutoStrategyResult platformInfo;
    protected final AtomicBoolean consumed = new AtomicBoolean(false);

}
