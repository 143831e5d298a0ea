package com.dalnora.pack.web;

import android.content.Context;
import android.content.Intent;

/**
 * The web page opened from the settings screen and the WeChat login dialogs. It is the same page
 * as {@link WebViewActivity} (the X5 browser core is not available, so it uses the system
 * WebView), started as its own screen.
 */
public class X5WebViewActivity extends WebViewActivity {

    /**
     * Opens url in this page; preCall may add extras to the intent before it is started.
     */
    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, X5WebViewActivity.class, url, preCall);
    }

    /**
     * Adds extras (title, from, title colour) to the intent before the page is started. It
     * extends the base page's callback, so a lambda passed to this class's starter picks this
     * page.
     */
    public interface StartPreCall extends WebViewActivity.StartPreCall {
        @Override
        void callIntent(Intent intent);
    }
}
