/*
 * Turns an ad position's config items into an ordered set of AdLoaders. fetchAds runs the pipeline
 * on a global worker thread: getAll makes one candidate per item, sortCandidates orders them by
 * ECPM price from high to low, and filterByPosition gives equal prices the same rank. filterValid
 * then creates a loader per candidate through AdLoaderFactory and appends it to loaderContext. The
 * candidates that got a loader go back to the callback on the UI thread as an unmodifiable list.
 * setPosition supplies the log tag and position id, and configure swaps the config that getAll and
 * createRequestParams read.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.ResultCallback;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EcpmRankingLoader implements AdListProcessor {
    protected boolean cacheable;
    protected PositionConfigBean config;
    /**
     * Group that receives the created loaders and supplies the session id, context, worker,
     * sources and stratify level.
     */
    protected AdLoaderStratifyGroup loaderContext;
    /**
     * Prefix for log messages; it stays null until setPosition is called.
     */
    protected String logTag;
    protected String positionId;
    protected AdLoadHolder adHolder;

    public EcpmRankingLoader(AdLoaderStratifyGroup loaderContext, PositionConfigBean config, AdLoadHolder adHolder, boolean cacheable) {
        this.cacheable = cacheable;
        this.config = config;
        this.loaderContext = loaderContext;
        this.adHolder = adHolder;
    }

    @Override
    public void fetchAds(@MainThread final ResultCallback<List<LoadCandidate>> callback) {
        // The whole pipeline, including loader creation, runs off the main thread; deliverResult
        // moves only the callback back to the UI thread.
        ThreadUtils.runInGlobalWorkThread(() -> deliverResult(callback));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    private void deliverResult(final ResultCallback<List<LoadCandidate>> callback) {
        String msg = logTag + CipherHelper.decrypt("");

        List<LoadCandidate> candidates = getAll();
        List<LoadCandidate> valids;
        Comparator<LoadCandidate> comparator = new EcpmComparator();
        // The comparator built above is passed in, but sortCandidates always sorts with a new
        // EcpmComparator.
        List<LoadCandidate> sorts = sortCandidates(candidates, comparator);
        // Despite its name this step removes nothing; it only assigns ranks in place.
        List<LoadCandidate> sortByEcpm = filterByPosition(sorts);

        msg = logTag + CipherHelper.decrypt("") + sortByEcpm.size();


        valids = filterValid(sortByEcpm);

        // valids is already unmodifiable here, so the callback cannot change the list.
        ThreadUtils.runInUIThread(() -> {
            callback.onResult(valids);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public List<LoadCandidate> filterValid(List<LoadCandidate> sortByEcpm) {
        String msg = logTag + CipherHelper.decrypt("");

        List<LoadCandidate> valids = new ArrayList<>();
        boolean needToast = false;
        // The config, recorders and factory params are built once and shared by every candidate in
        // the loop. The debug recorder exists only when AdCore debug is on and is passed as null
        // otherwise.
        GlobalConfigBean.ConfigItem itemConfig = AdConfigManager.getInstance().getConfigById(loaderContext.getStratifyLevel());
        DebugRecorder debugRecorder = AdCore.isDebugEnabled() ? new DebugRecorder() : null;
        LoadRecorder loadRecorder = new LoadRecorder(loaderContext.getGroupId());
        AdLoaderFactory.AdLoaderFactoryParams factoryParams = createRequestParams();

        for (LoadCandidate candidate : sortByEcpm) {
            final PositionConfigBean.PositionConfigItem configItem = candidate.configItem;
            final AdLoaderFactory.LoadResult result = loadAdForItem(configItem, itemConfig, factoryParams, debugRecorder);
            // A toast request from any item is remembered, so the toast is shown at most once,
            // after the loop.
            needToast = needToast || result.showToast;
            final AdLoader newLoader = result.loader;
            if (null == newLoader) {
                // 该平台广告加载器实例化失败
                continue;
            }
            // Loaders are appended in sorted order, so the group's chain follows descending price.
            bindLoader(candidate, newLoader);
            valids.add(candidate); // 仅成功创建了 AdLoader 的候选才能算作有效候选

            loadRecorder.record(newLoader);
            loaderContext.appendLoader(newLoader);
        }

        if (needToast) {
            Toast.makeText(AdCore.getApplication(), CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
        }

        if (LogUtils.isLogEnable() && valids.size() > 0) {
            for (LoadCandidate candidate : valids) {
                msg = logTag + CipherHelper.decrypt("") + candidate.configItem.getAdId() + CipherHelper.decrypt("") + candidate.loader.getEcpm() + CipherHelper.decrypt("") + candidate.loader.ecpmIndex + CipherHelper.decrypt("");
            }
        }
        // Wrapped before onCandidatesReady, so neither subclasses nor the callback can change the
        // list.
        valids = Collections.unmodifiableList(valids);
        onCandidatesReady(valids);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return valids;
    }

    /**
     * Hook that runs after filterValid with the final list; AutoStrategyLoader overrides it to
     * record the candidate count.
     */
    protected void onCandidatesReady(List<LoadCandidate> valids) {
        String msg = logTag + CipherHelper.decrypt("");
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public List<LoadCandidate> getAll() {
        List<LoadCandidate> loadListTemp = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adList = config.getAdConfig();

        // No filtering here: every item becomes a candidate, and a null or empty item list gives
        // an empty list.
        if (null != adList && adList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adList) {
                LoadCandidate candidate = new LoadCandidate();
                candidate.configItem = configItem;

                loadListTemp.add(candidate);
            }
        }

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return loadListTemp;
    }

    /**
     * Returns the factory result on both paths. A null loader is logged only when it carries a
     * message, and callers check result.loader themselves.
     */
    protected AdLoaderFactory.LoadResult loadAdForItem(PositionConfigBean.PositionConfigItem configItem, GlobalConfigBean.ConfigItem itemConfig, AdLoaderFactory.AdLoaderFactoryParams factoryParams, @Nullable AdLoaderListener debugReporter) {
        AdLoaderFactory.LoadResult result = AdLoaderFactory.createLoader(factoryParams, configItem, itemConfig, debugReporter);
        if (null == result.loader) {
            if ( !TextUtils.isEmpty(result.message)) {
                String msg = logTag + result.message;
            }
            for (int i = 0; i < 10; i++) {}
            return result;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    @Override
    public void setPosition(String pid, String logTag) {
        this.logTag = logTag;
        this.positionId = pid;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void configure(PositionConfigBean config) {
        this.config = config;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public List<LoadCandidate> sortCandidates(List<LoadCandidate> candidates, Comparator<LoadCandidate> comparator) {
        // Sorts the given list in place and returns the same instance; the comparator argument is
        // not used.
        Collections.sort(candidates, new EcpmComparator());
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return candidates;
    }

    @Override
    public List<LoadCandidate> filterByPosition(List<LoadCandidate> orderByEcpm) {
        // Dense ranking that needs equal prices to be adjacent, since each price is compared only
        // with the previous one. The start value -999 makes the first candidate rank 1 unless its
        // price is exactly -999. Prices 80, 80, 50, 30 give ranks 1, 1, 2, 3.
        double lastEcpmPrice = -999;
        int rank = 0;
        for (LoadCandidate candidate : orderByEcpm) {
            double ecpmPrice = candidate.configItem.getEcpmPrice();
            if (lastEcpmPrice != ecpmPrice) {
                rank++;
            }
            candidate.rank = rank;
            if (LogUtils.isLogEnable()) {
                String msg = logTag + CipherHelper.decrypt("") + candidate.configItem.getAdId() + CipherHelper.decrypt("") + ecpmPrice + CipherHelper.decrypt("") + rank;
            }
            lastEcpmPrice = ecpmPrice;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        // Returns the same list with nothing removed.
        return orderByEcpm;
    }

    /**
     * Built from loaderContext and the current config; sessionId is the group's adPosId.
     */
    protected AdLoaderFactory.AdLoaderFactoryParams createRequestParams(){
        AdLoaderFactory.AdLoaderFactoryParams factoryParams = new AdLoaderFactory.AdLoaderFactoryParams();
        factoryParams.sessionId = this.loaderContext.adPosId;
        factoryParams.cacheable = this.cacheable;
        factoryParams.context = this.loaderContext.context;
        factoryParams.positionConfig = this.config;
        factoryParams.worker = this.loaderContext.worker;
        factoryParams.sourceList = this.loaderContext.sourceConfig.getSourceList();
        factoryParams.sourceTags = this.loaderContext.sourceConfig.getAll();
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return  factoryParams;
    }
    protected  void bindLoader(LoadCandidate candidate, AdLoader newLoader){
        // The dense rank becomes the loader's ecpmIndex, so loaders with equal prices share an
        // index.
        newLoader.ecpmIndex = candidate.rank;
        candidate.loader = newLoader;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
    /**
     * Orders candidates by configured ECPM price, highest first.
     */
    protected static final class EcpmComparator implements Comparator<LoadCandidate> {
        @Override
        public int compare(LoadCandidate loader1, LoadCandidate loader2) {
            int result = this.compareEcpm(loader1, loader2);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return result;
        }
        public int compareEcpm(LoadCandidate candidate1, LoadCandidate candidate2) {
            double ecpm1 = candidate1.configItem.getEcpmPrice();
            double ecpm2 = candidate2.configItem.getEcpmPrice();

            if (candidate1 == candidate2) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return 0;
            }

            // 从大到小排列
            int result = (ecpm1 > ecpm2) ? -1 : 1;
            for (int i = 0; i < 10; i++) {}
            return result;
        }
    }
}
