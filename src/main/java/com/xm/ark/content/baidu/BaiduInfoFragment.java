/*
 * Hosts an ad-SDK content feed inside a fragment. onCreateView makes an empty FrameLayout, and
 * once InfoParams are present, loadContentConfig takes a ContentConfig from the arguments Bundle
 * or fetches one over the network. attachPlugin then builds a BaiduInfoView and adds its view to
 * that container. Params may arrive before or after the view exists, so both onCreateView and
 * setInfoParams start loading, each only when the other half is ready. Loading and error states go
 * to an outer IPluginViewState set through setLoading, while lifecycle, back-key and requestData
 * calls reach the plugin only when it exists.
 */
package com.xm.ark.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.template.CipherHelper;
import com.xm.ark.content.base.ContentListener;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import unnamed.BaiduInfoView;
import unnamed.PluginConfig;

/**
 * 百度信息流fragment
 * */
public final class BaiduInfoFragment extends Fragment implements IPluginWithViewState, IPluginViewState, IBaiduExpand {
    /**
     * Root FrameLayout made in onCreateView; while it is null no loading starts, and it supplies
     * the Context for the network request and the plugin view.
     */
    private ViewGroup container;
    /**
     * Outer state listener; changeError and changeLoading do nothing while it is null.
     */
    private IPluginViewState viewState;
    private InfoParams params;
    /**
     * Created at most once per fragment instance; later attachPlugin calls reuse the same plugin.
     */
    private BaiduInfoView plugin;
    private ContentConfig config;
    /**
     * Channel read from the arguments; when empty, attachPlugin falls back to the config's channel
     * id.
     */
    private String channelId;

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 加载内容配置
     */
    private void loadContentConfig(@NonNull final InfoParams params) {
        ContentConfig config = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments take priority: a config stored here skips the network request entirely.
            config = (ContentConfig) arguments.getSerializable(CipherHelper.decrypt(""));
            channelId = arguments.getString(CipherHelper.decrypt(""));
        }
        if (config == null) {
            // The request runs after login. On success the config goes through attachContent; on
            // failure the error state is set with code 0 and the listener, if any, gets the Volley
            // error message.
            new ContentNetworkController(container.getContext())
                    .getContentConfig(params.getContentId())
                    .success(new Response.Listener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig contentConfig) {
                            applyLoadedConfig(contentConfig);
                        }

                        void applyLoadedConfig(ContentConfig contentConfig) {
                            attachContent(BaiduInfoFragment.this, params, contentConfig);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            changeError(0);
                            ContentListener listener = params.getListener();
                            if (listener != null) listener.onLoadedError(volleyError.getMessage());
                        }
                    })
                    .requestAfterLogin();
        } else {
            attachPlugin(params, config);
        }
    }

    /**
     * 绑定插件
     */
    public static void attachContent(BaiduInfoFragment fragment, InfoParams params, ContentConfig config) {
        fragment.attachPlugin(params, config);
    }

    private void attachPlugin(InfoParams params, ContentConfig config) {
        this.config = config;
        if (plugin == null) {
            if (TextUtils.isEmpty(channelId)) {
                // For example, a config with channel id 1022 and no channel in the arguments gives
                // channelId "1022"; a null config leaves channelId null.
                channelId = config == null ? null : String.valueOf(config.getChannelId());
            }
            plugin = new BaiduInfoView(new PluginConfig(params, config,channelId));
        }
        View pluginView = plugin.createView(container.getContext());
        if (plugin == null)
            changeLoading(4);
        else
            plugin.setLoading(this);
        // A width and height of -1 are MATCH_PARENT, so the plugin view fills the container in
        // both directions.
        container.addView(pluginView, -1, -1);
    }

    @Override
    public void changeError(int code) {
        if (viewState != null) viewState.changeError(code);
    }

    @Override
    public void changeLoading(int state) {
        if (viewState != null) viewState.changeLoading(state);
    }

    @Override
    public CpuAdView getContentView() {
        return plugin == null ? null : plugin.getCpuAdView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is created before loading so attachPlugin has a parent and a Context;
        // params stored earlier through setInfoParams are used here.
        this.container = new FrameLayout(inflater.getContext());
        if (params != null)
            loadContentConfig(params);
        return this.container;
    }

    @Override
    public void onDestroy() {
        // Ad resources are released before the fragment's own teardown runs.
        if (plugin != null) plugin.destroyAd();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (plugin != null) plugin.onPause();
        FragmentTrackHelper.trackFragmentPause(plugin);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (plugin != null) plugin.onResume();
        FragmentTrackHelper.trackFragmentResume(plugin);
    }

    @Override
    public void requestData() {
        // Does nothing until a plugin exists; otherwise it requests ad content and records a
        // statistics request tagged with the current config.
        if (plugin != null) { plugin.requestAd();
            ContentStatistics.newRequest(CipherHelper.decrypt("")).config(config).request23();
        }
    }

    @Override
    public void setLoading(IPluginViewState listener) {
        // The plugin reports state to this fragment, which relays it to the listener, so the
        // listener can be replaced without rebinding the plugin.
        viewState = listener;
        if (plugin != null) plugin.setLoading(this);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // True only when a plugin exists and consumes the key, so callers can fall back to default
        // back handling otherwise.
        return plugin != null && plugin.onBackKeyDown(keyCode, event);
    }

    public void setInfoParams(InfoParams params) {
        this.params = params;
        // Loads only when the view already exists; otherwise onCreateView picks these params up
        // later.
        if (container != null && params != null)
            loadContentConfig(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
