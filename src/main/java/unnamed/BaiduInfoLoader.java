/*
 * Supplies news content as one fragment per channel. loadFragment creates a BaiduInfoFragment,
 * puts the channel id and the content config into its arguments, and sets the info params on the
 * fragment directly. loadData and onDestroy do nothing, so a native data listener never gets a
 * callback from this loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavafen.template.CipherHelper;
import com.xm.ark.content.baidu.BaiduInfoFragment;
import com.xm.ark.content.base.ContentType;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 百度资讯加载器：每个频道一个 BaiduInfoFragment
 */
public final class BaiduInfoLoader implements InfoLoader {
    private final InfoParams params;
    private final ContentConfig config;

    public BaiduInfoLoader(Context context, InfoParams params, ContentConfig config) {
        this.params = params;
        this.config = config;
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO;
    }

    /**
     * @param contentSource 频道 ID
     */
    @Override
    public Fragment loadFragment(String contentSource) {
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        // 参数名与 BaiduInfoFragment 读取时相同
        Bundle arguments = new Bundle();
        arguments.putString(CipherHelper.decrypt(""), contentSource);
        arguments.putSerializable(CipherHelper.decrypt(""), config);
        fragment.setArguments(arguments);
        // Params are set on the fragment object and not in its arguments, so they don't come back
        // when the system recreates the fragment from its arguments.
        fragment.setInfoParams(params);
        return fragment;
    }

    /**
     * 百度资讯只以页面（CpuAdView）展示，没有原生数据
     */
    @Override
    public void loadData(String contentSource, InfoNativeListener listener) {
    }

    @Override
    public void onDestroy() {
    }
}
