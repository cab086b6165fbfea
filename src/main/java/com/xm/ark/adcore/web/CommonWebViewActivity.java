/*
 * Hosts a full-screen DWebView that loads the address passed under KEY_URL and exposes
 * CustomWebInterface to the page through the bridge.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tools.base.web.CustomWebInterface;

import wendu.dsbridge.DWebView;

/**
 * 通用网页：一个 WebView，页面通过 DSBridge 调用 CustomWebInterface
 */
public class CommonWebViewActivity extends AppCompatActivity {

    public static final String KEY_URL = "url";

    private DWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptObject(new CustomWebInterface(this, webView), null);
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        // Without the extra, the activity shows an empty WebView.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView here releases its page and the bridge object together with the
        // activity.
        webView.destroy();
        super.onDestroy();
    }
}
