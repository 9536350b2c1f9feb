/*
 * Shows one web page whose address arrives in the arguments bundle under "webUrl", in a WebView
 * prepared by WebViewInitializer, and keeps every followed link inside that same view.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.web.WebViewInitializer;

public class KeIntroductionFragment extends RainBowDelagate {
    @Override
    public Object setLayout() {
        return R.layout.fragment_couser_intro;
    }


    /**
     * Creating the fragment through this factory puts the URL in the arguments, so it survives
     * recreation; onBindView reads it back from there.
     */
    public static KeIntroductionFragment newInstance(String webUrl) {
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        KeIntroductionFragment fragment = new KeIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        String webUrl = getArguments().getString("webUrl");
        WebView wb_content = rootView.findViewById(R.id.wb_content);
        final WebView webView = new WebViewInitializer().initWebView(wb_content);
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // letting the system hand the URL to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(webUrl);
    }
}
