package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.preorder.AssignedPreorderView;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import driver.ui.AssignedPreorderViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The screen of a preorder assigned to the driver; its views are bound when first read.
 */
public class DriverAssignedPreorderActivity extends BaseDialogActivity implements AssignedPreorderView {
    public final Lazy image = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 0));
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 1));
    public final Lazy pickupLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 2));
    public final Lazy dropoffLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 3));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_assigned_preorder);
    }
}
