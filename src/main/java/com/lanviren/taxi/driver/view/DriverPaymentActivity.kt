/*
 * Shows a ride's payment: its summary rows, the total, a cash and a terminal option and a Done
 * button, all driven by a PaymentPresenter's PaymentState. onCreate wires the options' and Done's
 * clicks into the state's click streams. It then opens the page with the presenter's events; each
 * event goes to presenter.onEvent, and the whole state is redrawn by `show`. A status snackbar
 * follows the lifecycle: it is active from onStart to onStop, and its root view is set in onCreate
 * and dropped in onDestroy.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.flow.FlowEvent
import app.payment.PaymentPresenter
import app.payment.PaymentState
import app.payment.SummaryRow
import base.OpenedPage
import base.BaseActivity
import androidx.core.content.ContextCompat
import com.lanviren.taxi.driver.R
import components.StatusSnackbar
import extensions.ActivityExtensions
import app.payment.PaymentView
import toolbar.ToolbarView
import views.PaymentViewInitializer

class DriverPaymentActivity : BaseActivity(), PaymentView {

    /**
     * Its root view and colors are set in onCreate, before onStart first activates it.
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

        // The negative and warning feedback colors are resolved once and given to the snackbar.
        val negative = ContextCompat.getColor(this, R.color.cc_feedback_negative)
        val warning = ContextCompat.getColor(this, R.color.cc_feedback_warning)
        snackbarHelper.apply {
            negativeColor = negative
            warningColor = warning
            rootView = findViewById(R.id.transactionsRoot)
        }
        // The order's payment that the driver's page opened the screen with, shown through the
        // screen's presenter: the payment's events change the presenter's state, which the screen
        // then shows, and what the driver does there goes to the payment.
        val presenter = presenterLazy.value as PaymentPresenter
        // The state object is read once here. Every later redraw shows this same object after the
        // presenter has handled the event.
        val state = presenter.state as PaymentState
        // The cash and terminal options are wired alike; the clicked View is what each option's
        // click stream receives.
        for (button in arrayOf(state.cashOption, state.terminalOption)) {
            (button.widget.apply(this) as View).setOnClickListener(button.clicks::onNext)
        }
        (buttonLazy.value as View).setOnClickListener(state.doneButton.clicks::onNext)
        // Each page event is applied to the presenter first and only then drawn, so the screen
        // shows the state after that event.
        OpenedPage.open(this, presenter::events) {
            presenter.onEvent(it as FlowEvent)
            show(state)
        }
    }

    /** The presenter's state: what the ride comes to, its total, the ways to pay it and Done. */
    fun show(state: PaymentState) {
        // The rows are rebuilt from scratch on every redraw. A row with a value reads "title:
        // value", for example "Fare: 12", and a row without one shows only its title.
        val items = state.itemsList.widget.apply(this) as LinearLayout
        items.removeAllViews()
        for (row in state.itemsList.items as List<SummaryRow>) {
            items.addView(TextView(this).apply { text = if (row.value != null) "${row.title}: ${row.value}" else row.title })
        }
        (state.totalAmountField.widget.apply(this) as TextView).text = state.totalAmountField.value as String?
        for (field in arrayOf(state.cashOption, state.terminalOption)) {
            (field.widget.apply(this) as View).visibility = if (field.visible) View.VISIBLE else View.GONE
            (field.widget.apply(this) as View).isEnabled = field.enabled
        }
        // Done's visibility and enabled state come from the state. A null value keeps the button's
        // current text.
        val done = buttonLazy.value as TextView
        done.visibility = if (state.doneButton.visible) View.VISIBLE else View.GONE
        done.isEnabled = state.doneButton.enabled
        (state.doneButton.value as String?)?.let { done.text = it }
    }

    /**
     * The snackbar is deactivated and updated before its root view is dropped, so the update still
     * has the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        snackbarHelper.apply {
            isActive = false
            update()
            rootView = null
        }
    }

    /**
     * Activated after the base class's onStart; update applies the new state.
     */
    override fun onStart() {
        super.onStart()
        snackbarHelper.apply {
            isActive = true
            update()
        }
    }

    /**
     * Deactivated after the base class's onStop.
     */
    override fun onStop() {
        super.onStop()
        snackbarHelper.apply {
            isActive = false
            update()
        }
    }
}
