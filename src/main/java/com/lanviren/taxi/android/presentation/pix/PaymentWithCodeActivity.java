package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import app.tabs.TabsContract;
import app.widget.InputWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.SimpleItemBase;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Paying with a code: the amount that the driver types, the same amount as it will be charged, a
 * hint, the progress while the code is made, and the notice to trust the payee. Each item is found
 * on its first read, after onCreate has set the layout.
 */
public class PaymentWithCodeActivity extends ActivityContext implements TabsContract {
    public final Lazy<Object> amountFieldContainer = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_amount_container));
    public final Lazy<Object> amountField = LazyKt.lazy(() -> new InputWidget(this, R.id.payment_code_amount));
    public final Lazy<Object> amountFieldFormatted = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_amount_formatted));
    public final Lazy<Object> amountHint = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_hint));
    public final Lazy<Object> amountProgressContainer = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_progress_container));
    public final Lazy<Object> amountProgress = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_progress));
    public final Lazy<Object> trustFieldDialog = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_trust));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_with_code);
    }
}
