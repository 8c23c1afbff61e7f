package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;
import items.ButtonItemBase;
import items.TextItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Confirms a top-up of the driver's balance: the amount, the method and what it buys. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class TopUpConfirmationActivity extends BaseActivity {

    public final Lazy<Object> amountView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_confirmation_amount));
    public final Lazy<Object> methodView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_confirmation_method));
    public final Lazy<Object> itemsList = LazyKt.lazy(() -> findViewById(R.id.top_up_confirmation_items));
    public final Lazy<Object> confirmCheck = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.top_up_confirmation_confirm));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_confirmation);
    }
}
