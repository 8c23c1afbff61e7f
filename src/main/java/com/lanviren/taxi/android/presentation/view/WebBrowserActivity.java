package com.lanviren.taxi.android.presentation.view;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;
import base.OpenedPage;
import base.PageAnswer;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.LazyKt;

import presentation.PendingRedirect;

import Q7.ScreenInfo;

/**
 * Shows a web page inside the app: the link that the screen is opened with, or a top-up's 3DS page.
 */
public class WebBrowserActivity extends BaseActivity {

    public final Lazy<Object> webComponent = LazyKt.lazy(() -> findViewById(R.id.web_browser_page));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        // The page that the screen was opened with: a link, such as the payout account's, or a
        // top-up's 3DS page, which the driver leaves for the top-up to go on.
        if (OpenedPage.opened(this) instanceof PendingRedirect) {
            ScreenInfo step = (ScreenInfo) OpenedPage.open(this, () -> leaves, shown -> { });
            PageAnswer.onClose(this, step, step.closed);
            leave = () -> leaves.onNext(this);
            ((WebView) webComponent.getValue()).loadUrl(step.redirect.url);
            return;
        }
        Uri address = (Uri) OpenedPage.opened(this).get();
        ((WebView) webComponent.getValue()).loadUrl(address.toString());
    }

    private final PublishSubject<Object> leaves = PublishSubject.create();
    /** Back on a top-up's 3DS page: the driver leaves it; null for a link. */
    private Runnable leave;

    @Override
    public void onBackPressed() {
        if (leave != null) {
            leave.run();
        } else {
            super.onBackPressed();
        }
    }
}
