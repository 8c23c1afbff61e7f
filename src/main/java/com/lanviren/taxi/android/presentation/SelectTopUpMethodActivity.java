package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import app.listing.ListingWidget;
import app.topup.TopUpView;
import app.widget.ButtonWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen where the driver picks how to top the wallet up: the list of ways to pay and the
 * button that goes on with the one picked.
 */
public class SelectTopUpMethodActivity extends ActivityContext implements TopUpView {
    public final Lazy<Object> actionButton = LazyKt.lazy(() -> new ButtonWidget(this, R.id.top_up_method_action));
    public final Lazy<Object> methodList = LazyKt.lazy(() -> new ListingWidget(this, R.id.top_up_method_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_top_up_method);
    }
}
