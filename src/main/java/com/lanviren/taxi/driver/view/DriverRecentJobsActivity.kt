package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import base.BaseDialogActivity
import driver.ui.RecentJobsViewFactory
import recentjobs.RecentJobsScreen

class DriverRecentJobsActivity : BaseDialogActivity(), RecentJobsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate has already finished the activity, return here so no layout is set.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_jobs)
    }
    /**
     * These lazies are unsynchronized. Indexes 0 to 3 each appear once.
     */
    private val lazyJobsField0 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 3))
    private val lazyJobsField1 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 2))
    private val lazyJobsField2 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 0))
    private val lazyJobsField3 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 1))
}
