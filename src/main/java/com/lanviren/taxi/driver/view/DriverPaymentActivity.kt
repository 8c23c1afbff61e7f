package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import colors.ColorResources
import com.lanviren.taxi.driver.R
import components.StatusSnackbar
import extensions.ActivityExtensions
import factory.LazyFactory
import payment.PaymentView
import toolbar.ToolbarView
import views.PaymentViewInitializer

class DriverPaymentActivity : BaseActivity(), PaymentView {

    /**
     * The root view is attached in onCreate and dropped in onDestroy. isActive follows onStart and
     * onStop.
     */
    val snackbarHelper = StatusSnackbar()

    val headerLazy = LazyFactory.create(PaymentViewInitializer(this, 6))
    val amountLazy = LazyFactory.create(PaymentViewInitializer(this, 7))
    val buttonLazy = LazyFactory.create(PaymentViewInitializer(this, 12))
    val titleLazy = LazyFactory.create(PaymentViewInitializer(this, 11))
    val iconLazy = LazyFactory.create(PaymentViewInitializer(this, 8))
    val listLazy = LazyFactory.create(PaymentViewInitializer(this, 2))
    val labelLazy = LazyFactory.create(PaymentViewInitializer(this, 1))
    val cardLazy = LazyFactory.create(PaymentViewInitializer(this, 3))
    val presenterLazy = LazyFactory.create(PaymentViewInitializer(this, 0))
    val rowLazy = LazyFactory.create(PaymentViewInitializer(this, 4))
    val footerLazy = LazyFactory.create(PaymentViewInitializer(this, 5))
    val noteLazy = LazyFactory.create(PaymentViewInitializer(this, 9))
    val totalLazy = LazyFactory.create(PaymentViewInitializer(this, 10))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.c_activity_payment)

        (toolbarLazy.value as ToolbarView).setTitle(getString(R.string.crd_transaction_status))

        // Both colours are resolved once, before the root view is attached.
        val negative = ColorResources.getColor(this, R.color.cc_feedback_negative)
        val warning = ColorResources.getColor(this, R.color.cc_feedback_warning)
        snackbarHelper.apply {
            negativeColor = negative
            warningColor = warning
            rootView = findViewById(R.id.transactionsRoot)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deactivates and updates while rootView is still set, so the update can act on it. Then
        // clears the reference so the helper stops holding the view tree.
        snackbarHelper.apply {
            isActive = false
            update()
            rootView = null
        }
    }

    override fun onStart() {
        super.onStart()
        snackbarHelper.apply {
            // Every isActive change is followed by update(), so the change applies at once rather
            // than waiting for the next status change.
            isActive = true
            update()
        }
    }

    override fun onStop() {
        super.onStop()
        snackbarHelper.apply {
            isActive = false
            update()
        }
    }
}
