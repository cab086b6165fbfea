/*
 * Picks a concrete AdLoader for an ad source and a position config. Only when the source type
 * passes both a hash check and an equality check against a decrypted constant does it switch on
 * the position's ad type. It then builds one of fourteen type-specific loaders, each given the
 * same six constructor arguments. Any other source type or ad type yields null, so callers must
 * handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class AdLoaderFactory2 {
    /**
     * A null mAdSource or positionConfigItem is tolerated: it becomes an empty source type or ad
     * type -1, which matches no case and gives null.
     */
    public static AdLoader createLoader(Context context, AdSource mAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String positionId) {
        String sourceType = mAdSource != null ? mAdSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        // Comparing the hash first lets non-matching source types skip the decrypt call; equals
        // still confirms the match, since different strings can share a hash.
        if (sourceType.hashCode() == 93498907 && sourceType.equals(CipherHelper.decrypt(""))) {
            // There is no default case, so ad types outside 2 to 15 (for example 1 or -1) leave
            // loader null.
            switch (adType) {
                case 2:
                    loader = new AdType2Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 3:
                    loader = new AdType3Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 4:
                    loader = new AdType4Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 5:
                    loader = new AdType5Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 6:
                    loader = new AdType6Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 7:
                    loader = new AdType7Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 8:
                    loader = new AdType8Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 9:
                    loader = new AdType9Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 10:
                    loader = new AdType10Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 11:
                    loader = new AdType11Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 12:
                    loader = new AdType12Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 13:
                    loader = new AdType13Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 14:
                    loader = new AdType14Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
                case 15:
                    loader = new AdType15Loader(context, mAdSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
                    break;
            }
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
        return loader;
    }
}
