package com.lanviren.taxi.driver.view;

import app.driver.offer.InstantOfferView;
import android.os.Bundle;

import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import driver.ui.InstantOfferViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The screen of an instant offer, where the driver may bid; its views are bound when first read.
 */
public class DriverInstantOfferActivity extends BaseDialogActivity implements InstantOfferView {
    public final Lazy bidButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 0));
    public final Lazy estimationView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 1));
    public final Lazy openEstimationButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 2));
    public final Lazy bidSwitchView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 3));
    public final Lazy bidPriceView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 4));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_instant_offer);
    }
}
