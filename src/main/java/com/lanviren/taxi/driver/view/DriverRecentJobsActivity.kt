package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogActivity
import com.lanviren.taxi.driver.R
import driver.ui.IconsViewHolder
import driver.ui.LabelViewHolder
import driver.ui.RecentJobViewHolder
import driver.ui.RecentJobsViewFactory
import recentjobs.RecentJobViewType
import recentjobs.RecentJobsScreen

class DriverRecentJobsActivity : BaseDialogActivity(), RecentJobsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate has already finished the activity, return here so no layout is set.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_jobs)
    }

    /** Makes the holder of a recent jobs row from the row layout of its type. */
    fun createRecentJobViewHolder(parent: ViewGroup, type: RecentJobViewType): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            RecentJobViewType.LABEL -> LabelViewHolder(inflater.inflate(R.layout.item_recent_jobs_label, parent, false))
            RecentJobViewType.JOB -> RecentJobViewHolder(inflater.inflate(R.layout.item_recent_job, parent, false))
            RecentJobViewType.ICONS -> IconsViewHolder(inflater.inflate(R.layout.item_recent_jobs_icons, parent, false))
        }
    }
    /**
     * These lazies are unsynchronized. Indexes 0 to 3 each appear once.
     */
    private val lazyJobsField0 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 3))
    private val lazyJobsField1 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 2))
    private val lazyJobsField2 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 0))
    private val lazyJobsField3 = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 1))
}
