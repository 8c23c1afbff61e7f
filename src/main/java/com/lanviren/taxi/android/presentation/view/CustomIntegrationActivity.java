package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.function.Consumer;

import app.ui.actions.ActionWebViewClient;
import base.ActivityContext;

/**
 * Shows a partner's web page; each URL that the page opens goes to urlListener.
 */
public class CustomIntegrationActivity extends ActivityContext {

    public Consumer<String> urlListener;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new ActionWebViewClient(this, 1));
        setContentView(webView);
    }
}
