package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import com.lanviren.taxi.driver.R
import extensions.ActivityExtensions
import paymentchange.PaymentChangeView
import views.PaymentChangeViewInitializer

class DriverPaymentChangeActivity : BaseActivity(), PaymentChangeView {

    /**
     * Unsynchronized lazies: read them only on the main thread, and only after setLayout, since
     * the values come from that layout.
     */
    val firstLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewInitializer(this, 3))
    val secondLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewInitializer(this, 2))
    val thirdLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewInitializer(this, 0))
    val fourthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewInitializer(this, 1))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_payment_change_activity)
    }
}
