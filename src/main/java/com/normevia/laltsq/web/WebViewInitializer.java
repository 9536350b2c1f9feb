/*
 * Turns on JavaScript and DOM storage on the given WebView and returns that same view.
 */
package com.normevia.laltsq.web;

import android.webkit.WebView;

public class WebViewInitializer {
    public WebView initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        return webView;
    }
}
