package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.amount.EnterAmountView;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import driver.ui.EnterAmountViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The screen where the driver enters an amount; its views are bound when first read.
 */
public class DriverEnterAmountActivity extends BaseDialogActivity implements EnterAmountView {
    public final Lazy amountInput = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 0));
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 1));
    public final Lazy confirmButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EnterAmountViewFactory(this, 2));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_enter_amount);
    }
}
