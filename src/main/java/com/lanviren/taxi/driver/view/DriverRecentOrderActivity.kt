/*
 * Shows the details of one past order. onCreate opens the page and sends every message to show.
 * SHOW_ORDER_DATA fills the pickup place, and SHOW_ROUTE shows the route's last stop. The cost,
 * unpaid cost and both fees all go through showAmount into one shared line, so the latest of them
 * replaces the one before. Cancelled and disposed notes share one text holder in the same way.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import android.os.Bundle
import recentorder.RecentOrderScreen
import base.BaseDialogActivity
import driver.ui.RecentOrderViewFactory
import action.OrderViewAction
import app.view.TypedEvent
import items.ViewItemBase
import session.SessionEvent
import app.wallet.BalanceFormatter
import model.RoutePoint
import model.WalletBalance

class DriverRecentOrderActivity : BaseDialogActivity(), RecentOrderScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is built when the base setup has already finished the activity.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_order)
        openPage { show(it as TypedEvent<*>) }
    }

    /**
     * A command of the order's detail: the order's data shows where it picks the customer up, its
     * cost line what it cost (or was not paid, or what the customer or the driver paid for it),
     * its route where it went, and a cancellation or a disposal of the order is noted.
     */
    fun show(command: TypedEvent<*>) {
        when (command.type) {
            OrderViewAction.SHOW_ORDER_DATA -> (lazyPlaceField.value as ViewItemBase).setText((command.value as SessionEvent).place())
            // A null payload gives a null amount, which hides the cost line.
            OrderViewAction.SHOW_ORDER_COST -> showAmount(R.string.recent_order_cost, (command.value as SessionEvent?)?.cost())
            OrderViewAction.SHOW_UNPAID_COST -> showAmount(R.string.recent_order_unpaid_cost, command.value as WalletBalance)
            OrderViewAction.SHOW_CUSTOMER_FEE -> showAmount(R.string.recent_order_customer_fee, command.value as WalletBalance)
            OrderViewAction.SHOW_DRIVER_FEE -> showAmount(R.string.recent_order_driver_fee, command.value as WalletBalance)
            OrderViewAction.SHOW_ROUTE -> {
                // Only the last route point is shown. A null or empty route gives null text; a
                // point that is not a RoutePoint shows its toString().
                val last = (command.value as List<*>?)?.lastOrNull()
                (lazyLastStopField.value as ViewItemBase).setText(if (last is RoutePoint) last.label else last?.toString())
            }
            // Cancelled and disposed both write to this holder, so the later command wins.
            OrderViewAction.NOTIFY_ORDER_CANCELLED -> (styledTextHolder.value as ViewItemBase).setText(getString(R.string.recent_order_cancelled))
            OrderViewAction.NOTIFY_ORDER_DISPOSED -> (styledTextHolder.value as ViewItemBase).setText(getString(R.string.recent_order_disposed))
            else -> {}
        }
    }

    /** The order's cost line: the amount under its label, or none. */
    fun showAmount(label: Int, amount: WalletBalance?) {
        val line = listHolder.value as ViewItemBase
        // The line is hidden when there is no amount and shown when there is one.
        line.setVisible(amount != null)
        // The formatted amount becomes the format argument of the label string.
        line.setText(if (amount != null) getString(label, BalanceFormatter().format(amount)) else null)
    }
    /**
     * These lazy fields use the default synchronized mode and build their views through
     * RecentOrderViewFactory on first read.
     */
    @JvmField val listHolder = lazy(RecentOrderViewFactory(this, 8))
    @JvmField val primaryViewItem = lazy(RecentOrderViewFactory(this, 9))
    @JvmField val styledTextHolder = lazy(RecentOrderViewFactory(this, 13))
    @JvmField val arrowToggleHolder = lazy(RecentOrderViewFactory(this, 12))
    @JvmField val listViewItem = lazy(RecentOrderViewFactory(this, 5))
    @JvmField val secondaryViewItem = lazy(RecentOrderViewFactory(this, 0))
    private val lazyOrderField6 = lazy(RecentOrderViewFactory(this, 1))
    private val lazyOrderField7 = lazy(RecentOrderViewFactory(this, 2))
    private val lazyOrderField8 = lazy(RecentOrderViewFactory(this, 3))
    private val lazyOrderField9 = lazy(RecentOrderViewFactory(this, 4))
    private val lazyLastStopField = lazy(RecentOrderViewFactory(this, 11))
    private val lazyPlaceField = lazy(RecentOrderViewFactory(this, 10))
    private val lazyOrderField12 = lazy(RecentOrderViewFactory(this, 6))
    private val lazyOrderField13 = lazy(RecentOrderViewFactory(this, 14))
    private val lazyOrderField14 = lazy(RecentOrderViewFactory(this, 7))
}
