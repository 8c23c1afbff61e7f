package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;

import app.topup.TopUpView;
import app.widget.InputWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.ProgressValueItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen where the driver tops the wallet up: the amount they type, its hint, a notice, the
 * image shown while the top-up goes on, and the header and the button that tops up.
 */
public class TopUpActivity extends ActivityContext implements TopUpView {
    public final Lazy<Object> firstView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_header));
    public final Lazy<Object> progress = LazyKt.lazy(() -> new ProgressValueItemBase(this, R.id.top_up_progress));
    public final Lazy<Object> inputWidget = LazyKt.lazy(() -> new InputWidget(this, R.id.top_up_amount));
    public final Lazy<Object> simpleItem = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.top_up_notice));
    public final Lazy<Object> text = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_hint));
    public final Lazy<Object> secondView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_continue));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
    }
}
