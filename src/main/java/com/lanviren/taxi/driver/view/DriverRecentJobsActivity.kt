/*
 * Shows the driver's past jobs grouped by day. onCreate opens the history presenter, whose
 * messages go to show. It sets the title and the empty message, sends close to the presenter, and
 * asks for the next page whenever the list's last row is in sight. show flattens the SHOW_JOBS map
 * into one row list: a LABEL row for each day, then a JOB row for each of that day's jobs.
 * createRecentJobViewHolder inflates the matching row layout for each type.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import adapter.EnumAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.LocationAction
import app.contract.LocationEvent
import app.presenter.HistoryPresenter
import base.BaseDialogActivity
import contract.JobsEvent
import contract.JobsEventType
import com.lanviren.taxi.driver.R
import driver.ui.IconsViewHolder
import driver.ui.LabelViewHolder
import driver.ui.RecentJobViewHolder
import driver.ui.RecentJobsViewFactory
import items.OnTheWayButtonBase
import items.ViewItemBase
import job.Job
import jobstrings.JobsStrings
import listing.RecyclerListing
import java.text.DateFormat
import java.util.Date
import recentjobs.RecentJobViewType
import recentjobs.RecentJobsScreen

class DriverRecentJobsActivity : BaseDialogActivity(), RecentJobsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after the base setup, nothing below runs: presenter
        // stays unset and no listener is added.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_recent_jobs)
        presenter = openPage { show(it as LocationEvent) } as HistoryPresenter
        val strings = JobsStrings(resources)
        (lazyTitleField.value as ViewItemBase).setText(strings.title())
        (lazyEmptyMessageField.value as ViewItemBase).setText(strings.emptyMessage())
        (lazyCloseButtonField.value as OnTheWayButtonBase).view.setOnClickListener { presenter.close() }
        // The end of the list in sight (after a scroll, or once rows are laid out) asks for the
        // next page; the presenter asks only where one is left and none is loading.
        (lazyJobsListField.value as RecyclerListing).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // For example, with 5 rows and index 4 the last one visible, 4 == 5 - 1 and a
                // NEXT_PAGE goes out. With no rows, both sides are -1 (NO_POSITION), so it fires
                // too. It fires on every callback while the last row stays in sight.
                if ((list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == list.adapter!!.itemCount - 1) {
                    presenter.onEvent(JobsEvent(JobsEventType.NEXT_PAGE, null))
                }
            }
        })
    }

    lateinit var presenter: HistoryPresenter

    /**
     * A command of the jobs history: the jobs by day (a row with the date, then one with each
     * job's time, which opens the job), or whether none are.
     */
    fun show(command: LocationEvent) {
        when (command.type) {
            LocationAction.SHOW_JOBS -> {
                val rows = ArrayList<EnumAdapter.Row<RecentJobViewType>>()
                // Day rows come out in the map's own iteration order.
                for ((day, jobs) in command.value as Map<*, *>) {
                    // Each key is a day in epoch milliseconds, formatted in the default locale's
                    // date style.
                    val date = DateFormat.getDateInstance().format(Date(day as Long))
                    rows.add(EnumAdapter.Row(RecentJobViewType.LABEL) { (it as LabelViewHolder).label.setText(date) })
                    for (job in jobs as List<*>) {
                        // The job's time is shown with the SHORT time style, for example hours and
                        // minutes only.
                        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date((job as Job).time))
                        rows.add(EnumAdapter.Row(RecentJobViewType.JOB) {
                            (it as RecentJobViewHolder).titleView.setText(time)
                            // The click carries the id of the job this row was built for, not the
                            // position of the row.
                            it.itemView.setOnClickListener { presenter.onEvent(JobsEvent(JobsEventType.OPEN_JOB, job.id)) }
                        })
                    }
                }
                // setRows replaces all rows at once, so each SHOW_JOBS redraws the whole list.
                @Suppress("UNCHECKED_CAST")
                ((lazyJobsListField.value as RecyclerListing).adapter as EnumAdapter<RecentJobViewType>).setRows(rows)
            }
            // The empty message is shown or hidden only by this command; SHOW_JOBS leaves it as it
            // was.
            LocationAction.SHOW_NO_ORDERS -> (lazyEmptyMessageField.value as ViewItemBase).setVisible(command.value as Boolean)
            // The screen has no progress view.
            else -> {}
        }
    }

    /** Makes the holder of a recent jobs row from the row layout of its type. */
    fun createRecentJobViewHolder(parent: ViewGroup, type: RecentJobViewType): RecyclerView.ViewHolder {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            RecentJobViewType.LABEL -> LabelViewHolder(inflater.inflate(R.layout.item_recent_jobs_label, parent, false))
            RecentJobViewType.JOB -> RecentJobViewHolder(inflater.inflate(R.layout.item_recent_job, parent, false))
            RecentJobViewType.ICONS -> IconsViewHolder(inflater.inflate(R.layout.item_recent_jobs_icons, parent, false))
        }
    }
    /**
     * These fields are built without locking on their first read, through RecentJobsViewFactory.
     */
    private val lazyEmptyMessageField = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 3))
    private val lazyTitleField = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 2))
    private val lazyCloseButtonField = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 0))
    private val lazyJobsListField = lazy(LazyThreadSafetyMode.NONE, RecentJobsViewFactory(this, 1))
}
