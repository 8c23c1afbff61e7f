package com.lanviren.taxi.driver.view

import action.OrderViewAction
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.action.TypedPayload
import app.presenter.SessionPresenter
import app.wallet.BalanceFormatter
import base.OpenedPage
import base.BaseActivity
import androidx.core.content.ContextCompat
import com.lanviren.taxi.driver.R
import components.StatusSnackbar
import extensions.ActivityExtensions
import session.SessionEvent
import payment.PaymentView
import toolbar.ToolbarView
import views.PaymentViewInitializer

class DriverPaymentActivity : BaseActivity(), PaymentView {

    /**
     * The root view is attached in onCreate and dropped in onDestroy. isActive follows onStart and
     * onStop.
     */
    val snackbarHelper = StatusSnackbar()

    val headerLazy = lazy(PaymentViewInitializer(this, 6))
    val amountLazy = lazy(PaymentViewInitializer(this, 7))
    val buttonLazy = lazy(PaymentViewInitializer(this, 12))
    val titleLazy = lazy(PaymentViewInitializer(this, 11))
    val iconLazy = lazy(PaymentViewInitializer(this, 8))
    val listLazy = lazy(PaymentViewInitializer(this, 2))
    val labelLazy = lazy(PaymentViewInitializer(this, 1))
    val cardLazy = lazy(PaymentViewInitializer(this, 3))
    val presenterLazy = lazy(PaymentViewInitializer(this, 0))
    val rowLazy = lazy(PaymentViewInitializer(this, 4))
    val footerLazy = lazy(PaymentViewInitializer(this, 5))
    val noteLazy = lazy(PaymentViewInitializer(this, 9))
    val totalLazy = lazy(PaymentViewInitializer(this, 10))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.c_activity_payment)

        (toolbarLazy.value as ToolbarView).setTitle(getString(R.string.crd_transaction_status))

        // Both colours are resolved once, before the root view is attached.
        val negative = ContextCompat.getColor(this, R.color.cc_feedback_negative)
        val warning = ContextCompat.getColor(this, R.color.cc_feedback_warning)
        snackbarHelper.apply {
            negativeColor = negative
            warningColor = warning
            rootView = findViewById(R.id.transactionsRoot)
        }
        // The order's payment that the driver's page (or the rating) opened the screen with; Done
        // takes it.
        val presenter = OpenedPage.open(this) { show(it as TypedPayload) } as SessionPresenter
        (buttonLazy.value as View).setOnClickListener { presenter.done() }
    }

    /** A command of the order's payment: the order's data shows what it costs. */
    fun show(command: TypedPayload) {
        if (command.type == OrderViewAction.SHOW_ORDER_DATA) {
            val fare = (command.payload as SessionEvent).fare()
            (amountLazy.value as TextView).text = if (fare != null) BalanceFormatter().format(fare) else null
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
