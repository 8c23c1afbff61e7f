package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.function.Function;

import app.ui.actions.ActionWebViewClient;
import base.ActivityContext;

import cardauth.CardAuthHost;

/**
 * Shows a card's 3-D Secure page, with a progress indicator while a page loads.
 */
public class Card3DSecureActivity extends ActivityContext implements CardAuthHost {

    /**
     * Answers whether a URL that the page opens is handled by the app; null lets the page load it.
     */
    public Function<String, Boolean> urlHandler;
    public WebView webView;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new ActionWebViewClient(this, 0));
        progress = new ProgressBar(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(webView);
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        setContentView(root);
    }

    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
