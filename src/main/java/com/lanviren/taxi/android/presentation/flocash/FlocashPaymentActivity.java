package com.lanviren.taxi.android.presentation.flocash;

import base.BaseActivity;

import com.lanviren.taxi.driver.R;

import flocash.FlocashPaymentView;

import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen where the driver tops the wallet up through Flocash: the payment's details and the
 * amounts suggested for it, each looked up on first use.
 */
public class FlocashPaymentActivity extends BaseActivity implements FlocashPaymentView {
    public final Lazy<Object> paymentInfoViewItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.flocash_payment_info));
    public final Lazy<Object> suggestedAmountsItem = LazyKt.lazy(() -> new ViewItemBase(this, R.id.flocash_suggested_amounts));
}
