package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.function.Consumer;

import app.ui.actions.ActionWebViewClient;
import base.ActivityContext;

import com.lanviren.taxi.android.R;

import integration.IntegrationScreen;

import items.IntegrationItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.timeline.TimeLineProgressView;

import views.IntegrationView;

/**
 * Shows a partner's web page; each URL that the page opens goes to urlListener. Its items, the
 * page's title, the page and its load progress, are found on their first read, after onCreate.
 */
public class CustomIntegrationActivity extends ActivityContext implements IntegrationScreen {

    public Consumer<String> urlListener;
    public WebView webView;
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new IntegrationItem(this, R.id.integration_title));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new IntegrationView(this, R.id.integration_web_view));
    public final Lazy<Object> thirdLazy = LazyKt.lazy(() -> new TimeLineProgressView(this, R.id.integration_progress));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_integration);
        webView = findViewById(R.id.integration_web_view);
        webView.setWebViewClient(new ActionWebViewClient(this, 1));
    }
}
