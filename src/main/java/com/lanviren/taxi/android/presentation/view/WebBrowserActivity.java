package com.lanviren.taxi.android.presentation.view;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows a web page inside the app: the address that the screen is opened with, as its data.
 */
public class WebBrowserActivity extends BaseActivity {

    public final Lazy<Object> webComponent = LazyKt.lazy(() -> findViewById(R.id.web_browser_page));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        Uri address = getIntent().getData();
        if (address != null) {
            ((WebView) webComponent.getValue()).loadUrl(address.toString());
        }
    }
}
