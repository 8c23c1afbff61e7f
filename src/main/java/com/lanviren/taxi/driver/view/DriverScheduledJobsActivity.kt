package com.lanviren.taxi.driver.view

import core.ServiceContainer
import scheduledjobs.ScheduledJobsScreen
import tasks.PostedLayoutAction
import android.os.Bundle
import com.lanviren.taxi.driver.R
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import base.BaseDialogActivity
import views.ScheduledJobsScrollListener
import views.ScheduledJobsViewFactory

class DriverScheduledJobsActivity : BaseDialogActivity(), ScheduledJobsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_scheduled_jobs)
        val view = findViewById<View>(R.id.appbar)!!
        // Posted, so the action runs on the UI thread after onCreate returns rather than during
        // it.
        view.post(PostedLayoutAction(12, view, this))
        // Reading lazyAppBarField here is fine even though it is declared lower, because property
        // initializers run before onCreate. The cast throws on non-Coordinator params. Null skips
        // the behavior.
        val layoutParams =
          (lazyAppBarField.value as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams?
        if (layoutParams != null) {
            val onOffsetChangedListener = ScheduledJobsScrollListener(this)
            val behavior = AppBarLayout.Behavior()
            // The drag callback of the material library's AppBarLayout.BaseBehavior
            behavior.setDragCallback(onOffsetChangedListener)
            // This replaces any behavior the layout gave the app bar.
            layoutParams.setBehavior(behavior)
        }
    }

    private var isRefreshing = false
    /**
     * Indexes 0 to 9 each appear once. Index 0 is the app bar.
     */
    @JvmField val scheduleField = lazy(ScheduledJobsViewFactory(this, 8))
    @JvmField val jobList = lazy(ScheduledJobsViewFactory(this, 4))
    @JvmField val filterTabs = lazy(ScheduledJobsViewFactory(this, 3))
    @JvmField val subtitle = lazy(ScheduledJobsViewFactory(this, 2))
    @JvmField val title = lazy(ScheduledJobsViewFactory(this, 1))
    private val lazyScheduleField5 = lazy(ScheduledJobsViewFactory(this, 9))
    @JvmField val emptyState = lazy(ScheduledJobsViewFactory(this, 6))
    private val lazyScheduleField7 = lazy(ScheduledJobsViewFactory(this, 7))
    @JvmField val progress = lazy(ScheduledJobsViewFactory(this, 5))
    private val lazyAppBarField = lazy(ScheduledJobsViewFactory(this, 0))
}
