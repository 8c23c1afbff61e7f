package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import com.lanviren.taxi.driver.R
import extensions.ActivityExtensions
import paymentstatus.PaymentStatusView
import views.PaymentStatusViewInitializer

class DriverPaymentStatusActivity : BaseActivity(), PaymentStatusView {

    /**
     * Each lazy resolves on first read with no locking. Access them from the main thread after
     * setLayout in onCreate.
     */
    val firstLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 2))
    val secondLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 3))
    val thirdLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 0))
    val fourthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 1))
    val fifthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 5))
    val sixthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 4))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_payment_status_activity)
    }
}
