/*
 * Shows the payment change screen. onCreate only sets its layout; the four views come from
 * PaymentChangeViewFactory, each made on the first read of its lazy's value, without
 * synchronization.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import com.lanviren.taxi.driver.R
import extensions.ActivityExtensions
import paymentchange.PaymentChangeView
import driver.ui.PaymentChangeViewFactory

class DriverPaymentChangeActivity : BaseActivity(), PaymentChangeView {

    @JvmField
    val firstLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 3))
    @JvmField
    val secondLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 2))
    @JvmField
    val thirdLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 0))
    @JvmField
    val fourthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 1))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_payment_change_activity)
    }
}
