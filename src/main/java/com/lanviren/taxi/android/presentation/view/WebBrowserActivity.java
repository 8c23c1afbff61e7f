package com.lanviren.taxi.android.presentation.view;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows a web page inside the app: the link that the screen is opened with.
 */
public class WebBrowserActivity extends BaseActivity {

    public final Lazy<Object> webComponent = LazyKt.lazy(() -> findViewById(R.id.web_browser_page));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        // The page that the screen was opened with (a link, such as the payout account's).
        Uri address = (Uri) OpenedPage.opened(this).get();
        ((WebView) webComponent.getValue()).loadUrl(address.toString());
    }
}
