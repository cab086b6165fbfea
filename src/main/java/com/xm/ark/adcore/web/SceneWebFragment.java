/*
 * Fragment that shows a JavaScript-enabled WebView and loads the address last given to loadUrl.
 * loadUrl stores the address and loads it at once if the view exists, and onCreateView creates the
 * view and loads the stored address. As a result, loadUrl may be called before or after the view
 * is made.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.BaseFragment;

/**
 * 承载 WebView 的页面
 */
public class SceneWebFragment extends BaseFragment {

    private WebView webView;
    private String url;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    /**
     * 页面未创建时，地址在创建后加载
     */
    public void loadUrl(String url) {
        this.url = url;
        // Before onCreateView or after onDestroyView the field is null, so only the stored address
        // changes.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Nulling the field after destroy keeps loadUrl away from a destroyed view; a later
            // onCreateView reloads the stored address into a new one.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
