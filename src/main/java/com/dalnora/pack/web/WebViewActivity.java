package com.dalnora.pack.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.dalnora.pack.base.AppBaseActivity;
import com.galteno.zmjc.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * A web page (agreements, privacy policy, help) under a title bar with a back button and a load
 * progress line. Extras: {@code title} (shown in the bar; the page's own title when absent),
 * {@code from} (the page that opened it, reported with this page) and
 * {@code key_title_color_black} (dark title and status-bar text on the white bar; otherwise light
 * text on a black bar). Pages on the app's own hosts are loaded from the local server, as the
 * HTTP library does.
 */
public class WebViewActivity extends AppBaseActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_FROM = "from";
    public static final String KEY_TITLE_COLOR_BLACK = "key_title_color_black";

    private WebView webView;
    private TextView titleTv;
    private ProgressBar progressBar;

    /**
     * Opens url in this page; preCall may add extras to the intent before it is started.
     */
    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, WebViewActivity.class, url, preCall);
    }

    static void start(Context context, Class<? extends WebViewActivity> page, String url, StartPreCall preCall) {
        Intent intent = new Intent(context, page);
        intent.putExtra(KEY_URL, url);
        preCall.callIntent(intent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_x5_webview_activity);
        boolean titleBlack = getIntent().getBooleanExtra(KEY_TITLE_COLOR_BLACK, false);
        View titleBar = findViewById(R.id.title_bar);
        titleTv = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        titleBar.setBackgroundColor(titleBlack ? Color.WHITE : Color.BLACK);
        titleTv.setTextColor(titleBlack ? Color.BLACK : Color.WHITE);
        titleTv.setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.webview_back).setOnClickListener(v -> onBackPressed());
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(titleBlack).init();

        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.web_view_parent)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initWebView();
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(toLocal(url));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return loadLocal(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadLocal(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_TITLE))) {
                    titleTv.setText(title);
                }
            }
        });
    }

    /**
     * A link to one of the app's hosts is loaded from the local server instead; others load as
     * they are.
     */
    private static boolean loadLocal(WebView view, String url) {
        String local = toLocal(url);
        if (local.equals(url)) {
            return false;
        }
        view.loadUrl(local);
        return true;
    }

    /**
     * The address to load for url, after the HTTP library's local-server rule
     * ({@link RetrofitHttpManager#redirect(HttpUrl)}); any other address is returned unchanged.
     */
    private static String toLocal(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl local = RetrofitHttpManager.redirect(httpUrl);
        return local.equals(httpUrl) ? url : local.toString();
    }

    @Override
    public HashMap<String, String> getReportParams() {
        HashMap<String, String> params = new HashMap<>();
        String from = getIntent().getStringExtra(KEY_FROM);
        if (!TextUtils.isEmpty(from)) {
            params.put(KEY_FROM, from);
        }
        return params;
    }

    @Override
    public String getPageId() {
        return "p_webview";
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ((FrameLayout) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Adds extras (title, from, title colour) to the intent before the page is started.
     */
    public interface StartPreCall {
        void callIntent(Intent intent);
    }
}
