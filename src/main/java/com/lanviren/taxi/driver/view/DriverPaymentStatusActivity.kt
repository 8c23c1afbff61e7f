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
    @JvmField
    val firstLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 2))
    @JvmField
    val secondLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 3))
    @JvmField
    val thirdLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 0))
    @JvmField
    val fourthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 1))
    @JvmField
    val fifthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 5))
    @JvmField
    val sixthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 4))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_payment_status_activity)
    }
}
