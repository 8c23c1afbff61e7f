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
    private val lazyStripeField0 = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 2))
    private val lazyStripeField1 = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 1))
    private val lazyStripeField2 = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 4))
    private val lazyStripeField3 = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 0))
    private val lazyStripeField4 = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 3))
}
