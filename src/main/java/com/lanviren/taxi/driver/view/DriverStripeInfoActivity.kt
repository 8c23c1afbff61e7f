package com.lanviren.taxi.driver.view

import core.ServiceContainer
import stripeinfo.StripeInfoScreen
import android.os.Bundle
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.StripeInfoViewFactory

class DriverStripeInfoActivity : BaseDialogActivity(), StripeInfoScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_stripe_info)
    }
    /**
     * Indexes 0 to 4 each appear once. With LazyThreadSafetyMode.NONE, concurrent first reads
     * could run a factory twice, so keep access on the main thread.
     */
    @JvmField val firstView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 2))
    @JvmField val secondText = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 1))
    @JvmField val thirdView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 4))
    @JvmField val firstText = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 0))
    @JvmField val secondView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 3))
}
