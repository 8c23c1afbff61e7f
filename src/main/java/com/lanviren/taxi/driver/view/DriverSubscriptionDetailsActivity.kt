/*
 * Shows the driver's subscription. onCreate titles the toolbar and opens the exit presenter, which
 * is kept only in the arrow's click handler, and wires the arrow to EXIT. show acts only on
 * SHOW_SUBSCRIPTION_INFO. It writes the name, price, period, start and end dates and the payment
 * lines into text fields reached through ActivityFieldSupplier kinds.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import toolbar.ToolbarView
import android.os.Bundle
import app.events.ExitEvent
import app.events.ExitEventType
import app.presentation.ActivityFieldSupplier
import app.presenter.ExitPresenter
import app.wallet.BalanceFormatter
import com.lanviren.taxi.driver.R
import items.TextItemBase
import java.text.DateFormat
import java.util.Date
import Sc.ResultCommand
import Sc.ResultCommandType
import state.PlaceInfo
import subscription.SubscriptionDetailsScreen
import base.BaseDialogActivity
import views.SubscriptionViewFactory

class DriverSubscriptionDetailsActivity : BaseDialogActivity(), SubscriptionDetailsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is built when the base setup has already finished the activity.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_subscription_details)
        (lazyTitleField.value as ToolbarView).setTitle(getString(R.string.driver_label_subscription))
        // The screen's presenter (ControllerFactory 1), which the toolbar's arrow leaves.
        val presenter = openPage { show(it as ResultCommand) } as ExitPresenter
        // This is the same lazy toolbar whose title was just set.
        val toolbar = lazyTitleField.value as ToolbarView
        toolbar.navigationIcon.setValue(common.Icon(R.drawable.ic_arrow_left))
        toolbar.navigationButton.setOnClick { presenter.handleEvent(ExitEvent(ExitEventType.EXIT, null)) }
    }

    /** SHOW_SUBSCRIPTION_INFO: the driver's subscription, its plan, price, period, dates and payments. */
    fun show(command: ResultCommand) {
        // Any other command type is ignored.
        if (command.type != ResultCommandType.SHOW_SUBSCRIPTION_INFO) return
        val subscription = (command.payload as PlaceInfo).subscription
        val money = BalanceFormatter()
        // Dates use the default locale's date style.
        val dates = DateFormat.getDateInstance()
        text(0).setText(subscription.name)
        // A null price clears the text; otherwise it is formatted with its currency into the
        // label.
        text(2).setText(subscription.price?.let { getString(R.string.subscription_price, money.withCurrency(it)) })
        text(3).setText(subscription.period?.let { getString(R.string.subscription_period, it) })
        // startDate and endDate are read as epoch milliseconds.
        text(6).setText(getString(R.string.subscription_start, dates.format(Date(subscription.startDate))))
        text(7).setText(getString(R.string.subscription_end, dates.format(Date(subscription.endDate))))
        // A null payment list shows empty text. Each payment becomes one line, so two payments
        // give two lines joined by a newline.
        text(8).setText(subscription.payments.orEmpty().joinToString("\n") {
            getString(R.string.subscription_payment, dates.format(Date(it.time)), money.withCurrency(it.amount))
        })
    }

    /** The screen's text field that ActivityFieldSupplier's kind reads. */
    private fun text(kind: Int) = ActivityFieldSupplier(kind).apply(this) as TextItemBase

    /**
     * These lazy fields use the default synchronized mode, each built through
     * SubscriptionViewFactory on its first read.
     */
    @JvmField val titleView = lazy(SubscriptionViewFactory(this, 4))
    @JvmField val statusButton = lazy(SubscriptionViewFactory(this, 0))
    @JvmField val priceView = lazy(SubscriptionViewFactory(this, 3))
    @JvmField val periodView = lazy(SubscriptionViewFactory(this, 2))
    @JvmField val detailsList = lazy(SubscriptionViewFactory(this, 1))
    @JvmField val actionButton = lazy(SubscriptionViewFactory(this, 5))
    @JvmField val startDateView = lazy(SubscriptionViewFactory(this, 8))
    @JvmField val endDateView = lazy(SubscriptionViewFactory(this, 7))
    @JvmField val paymentsList = lazy(SubscriptionViewFactory(this, 6))
}
