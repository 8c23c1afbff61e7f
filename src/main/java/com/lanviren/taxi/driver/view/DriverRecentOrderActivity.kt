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

class DriverRecentOrderActivity : BaseDialogActivity(), RecentOrderScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, skip the layout.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_order)
        openPage { show(it as TypedEvent<*>) }
    }

    /** A command of the order's detail: the order's data shows where it picks the customer up. */
    fun show(command: TypedEvent<*>) {
        when (command.type) {
            OrderViewAction.SHOW_ORDER_DATA -> (lazyOrderField11.value as ViewItemBase).setText((command.value as SessionEvent).place())
            else -> {}
        }
    }
    /**
     * Fifteen fields, passing each index from 0 to 14 exactly once. They are created with the
     * activity object, before onCreate runs.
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
    private val lazyOrderField10 = lazy(RecentOrderViewFactory(this, 11))
    private val lazyOrderField11 = lazy(RecentOrderViewFactory(this, 10))
    private val lazyOrderField12 = lazy(RecentOrderViewFactory(this, 6))
    private val lazyOrderField13 = lazy(RecentOrderViewFactory(this, 14))
    private val lazyOrderField14 = lazy(RecentOrderViewFactory(this, 7))
}
