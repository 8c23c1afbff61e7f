package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import lazies.LazyFactory
import recentorder.RecentOrderScreen
import base.BaseDialogActivity
import driver.ui.RecentOrderViewFactory

class DriverRecentOrderActivity : BaseDialogActivity(), RecentOrderScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, skip the layout.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_order)
    }
    /**
     * Fifteen fields, passing each index from 0 to 14 exactly once. They are created with the
     * activity object, before onCreate runs.
     */
    private val lazyOrderField0 = LazyFactory.create(RecentOrderViewFactory(this, 8))
    private val lazyOrderField1 = LazyFactory.create(RecentOrderViewFactory(this, 9))
    private val lazyOrderField2 = LazyFactory.create(RecentOrderViewFactory(this, 13))
    private val lazyOrderField3 = LazyFactory.create(RecentOrderViewFactory(this, 12))
    private val lazyOrderField4 = LazyFactory.create(RecentOrderViewFactory(this, 5))
    private val lazyOrderField5 = LazyFactory.create(RecentOrderViewFactory(this, 0))
    private val lazyOrderField6 = LazyFactory.create(RecentOrderViewFactory(this, 1))
    private val lazyOrderField7 = LazyFactory.create(RecentOrderViewFactory(this, 2))
    private val lazyOrderField8 = LazyFactory.create(RecentOrderViewFactory(this, 3))
    private val lazyOrderField9 = LazyFactory.create(RecentOrderViewFactory(this, 4))
    private val lazyOrderField10 = LazyFactory.create(RecentOrderViewFactory(this, 11))
    private val lazyOrderField11 = LazyFactory.create(RecentOrderViewFactory(this, 10))
    private val lazyOrderField12 = LazyFactory.create(RecentOrderViewFactory(this, 6))
    private val lazyOrderField13 = LazyFactory.create(RecentOrderViewFactory(this, 14))
    private val lazyOrderField14 = LazyFactory.create(RecentOrderViewFactory(this, 7))
}
