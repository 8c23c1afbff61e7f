/*
 * Lists the driver's scheduled jobs and offers. onCreate installs an app-bar behavior with a drag
 * callback and opens the orders presenter. It also wires the toolbar, title, list, tabs, history
 * button and preorders-offline switch, and each of these sends a UiAction through act. show
 * applies the presenter's commands. It rebuilds the tabs and records selected, and it records
 * preordersWhenOffline; the tab and switch listeners compare against these two fields, so a change
 * made by show is not sent back as an action. bindJob fills one row for each order or offer.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import scheduledjobs.ScheduledJobsScreen
import tasks.PostedLayoutAction
import android.app.AlertDialog
import android.os.Bundle
import com.lanviren.taxi.driver.R
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import action.OrdersActionType
import adapter.EnumAdapter
import app.presenter.OrdersPresenter
import base.BaseDialogActivity
import command.OrdersCommand
import command.OrdersFilter
import driver.ui.JobItemViewHolder
import entity.Job
import entity.JobType
import entity.Offer
import factories.ScreenCommand
import items.ButtonItemBase
import items.SimpleItemBase
import items.TextItemBase
import messaging.Texts
import java.text.DateFormat
import java.util.Date
import presentation.ActivityFieldFunction
import scheduledjobs.JobListItemType
import session.SessionEvent
import toolbar.ToolbarView
import tuples.ValuePair
import ui.UiAction
import views.ScheduledJobsScrollListener
import views.ScheduledJobsViewFactory

class DriverScheduledJobsActivity : BaseDialogActivity(), ScheduledJobsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_scheduled_jobs)
        // The layout must contain R.id.appbar, or the !! throws.
        val view = findViewById<View>(R.id.appbar)!!
        // post queues the action to run later, once the view is attached, not during onCreate.
        view.post(PostedLayoutAction(12, view, this))
        val layoutParams =
          (lazyAppBarField.value as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams?
        if (layoutParams != null) {
            val onOffsetChangedListener = ScheduledJobsScrollListener(this)
            // A new Behavior replaces whatever behavior the params held before.
            val behavior = AppBarLayout.Behavior()
            // The drag callback of the material library's AppBarLayout.BaseBehavior
            behavior.setDragCallback(onOffsetChangedListener)
            layoutParams.setBehavior(behavior)
        }
        // Every presenter message must be a ScreenCommand, or the cast throws.
        presenter = openPage { show(it as ScreenCommand) } as OrdersPresenter
        val toolbar = lazyToolbarField.value as ToolbarView
        (toolbar.view as Toolbar).setNavigationIcon(R.drawable.ic_arrow_left)
        // The toolbar's back arrow does not finish the activity here; it only sends CLOSE.
        toolbar.navigationButton.setOnClick { act(OrdersActionType.CLOSE, null) }
        (ActivityFieldFunction(24).apply(this) as TextItemBase).setText(getString(R.string.main_scheduled_jobs))
        // The same list is reached again in show through ActivityFieldFunction(27) to swap its
        // rows.
        val list = ActivityFieldFunction(27).apply(this) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        // The factory ignores the row type and always inflates a JobItemViewHolder.
        list.adapter = EnumAdapter(JobListItemType.values()) { parent, _ ->
            JobItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scheduled_job, parent, false))
        }
        (ActivityFieldFunction(26).apply(this) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab that the filter picked already is not asked again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is compared with equals, so a tab whose type is already selected sends
                // nothing.
                if (tab.tag != selected) act(OrdersActionType.SELECT_JOB_TYPE, tab.tag)
            }
            // Tapping the tab that is already selected sends no action.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        (lazyHistoryButtonField.value as ButtonItemBase).setOnClick { act(OrdersActionType.OPEN_HISTORY, null) }
        // This is the same switch that ENABLE_PREORDERS_WHEN_OFFLINE sets in show.
        findViewById<CompoundButton>(R.id.scheduled_jobs_preorders_offline).setOnCheckedChangeListener { _, on ->
            if (on != preordersWhenOffline) act(OrdersActionType.TOGGLE_PREORDERS_WHEN_OFFLINE, on)
        }
    }

    /** Whether the driver gets preorders while offline, as the presenter last told. */
    var preordersWhenOffline = false

    /**
     * Set in onCreate; act throws if it is called before that.
     */
    lateinit var presenter: OrdersPresenter

    /** The job type that the filter shows picked. */
    var selected: JobType? = null

    /** Tells the orders' presenter what the driver did. */
    fun act(type: OrdersActionType, value: Any?) = presenter.handleAction(UiAction(type, value))

    /**
     * A command of the scheduled jobs: the jobs of the type picked (an order or offer a row each,
     * with its time and place, an offer with its accept and decline), the filter's counts, the
     * progress; whether preorders come while offline; the prompt to add a new preorder to the
     * calendar; an acceptance that the server refused (for credit, among others).
     */
    fun show(command: ScreenCommand) {
        val payload = command.payload
        when (command.type) {
            OrdersCommand.SHOW_JOBS -> {
                val rows = ArrayList<EnumAdapter.Row<JobListItemType>>()
                // The cast to Job runs inside the lambda, so a bad element fails only when its row
                // is bound.
                for (job in payload as Collection<*>) {
                    rows.add(EnumAdapter.Row(JobListItemType.ITEM) { bindJob(it as JobItemViewHolder, job as Job) })
                }
                @Suppress("UNCHECKED_CAST")
                ((ActivityFieldFunction(27).apply(this) as RecyclerView).adapter as EnumAdapter<JobListItemType>).setRows(rows)
                (ActivityFieldFunction(29).apply(this) as TextItemBase).setVisible(rows.isEmpty())
            }
            OrdersCommand.SET_FILTER -> {
                val filter = payload as OrdersFilter
                // selected is set before the tabs are rebuilt, so the onTabSelected that
                // addTab(..., true) fires sees the same tag and sends nothing back.
                selected = filter.selected
                val tabs = ActivityFieldFunction(26).apply(this) as TabLayout
                // Old tabs are dropped, so each SET_FILTER gives exactly one tab per count.
                tabs.removeAllTabs()
                for (count in filter.counts) {
                    val type = (count as ValuePair).first as JobType
                    // ORDER gets the orders title; every other type gets the offers title.
                    val title = getString(if (type == JobType.ORDER) R.string.scheduled_jobs_orders_title else R.string.scheduled_jobs_offers_title)
                    // For example, the pair (OFFER, 2) gives the offers title followed by " (2)",
                    // and it is selected only when OFFER is the filter's choice.
                    tabs.addTab(tabs.newTab().setTag(type).setText("$title (${count.second})"), type == filter.selected)
                }
            }
            OrdersCommand.SHOW_PROGRESS -> (ActivityFieldFunction(28).apply(this) as SimpleItemBase).setVisible(payload as Boolean)
            OrdersCommand.ENABLE_PREORDERS_WHEN_OFFLINE -> {
                // The field is updated before the switch is checked, so the switch's listener sees
                // on equal to it and sends no toggle.
                preordersWhenOffline = payload as Boolean
                findViewById<CompoundButton>(R.id.scheduled_jobs_preorders_offline).isChecked = preordersWhenOffline
            }
            // Only the positive button sends ADD_TO_CALENDAR; cancel just closes the dialog.
            OrdersCommand.NOTIFY_FUTURE_ORDER_CREATED -> AlertDialog.Builder(this).setMessage(R.string.scheduled_jobs_add_to_calendar)
                .setPositiveButton(R.string.scheduled_jobs_add) { _, _ -> act(OrdersActionType.ADD_TO_CALENDAR, null) }
                .setNegativeButton(android.R.string.cancel, null).show()
            OrdersCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED -> notice(R.string.order_status_update_failed)
            OrdersCommand.REQUEST_ADD_CREDIT -> notice(R.string.offer_add_credit)
            OrdersCommand.NOTIFY_SWITCHING_SUBSCRIPTION -> notice(R.string.offer_switching_subscription)
            else -> {}
        }
    }

    private fun notice(message: Int) {
        // OK only closes the dialog and sends nothing to the presenter.
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * A job's row: when it starts and where (an offer's drop-off too); a tap opens it. An offer not
     * answered yet is accepted or declined; one that the driver accepted shows as accepted.
     */
    fun bindJob(row: JobItemViewHolder, job: Job) {
        // A job is read either as a SessionEvent or as an Offer; any other Job type throws at the
        // cast.
        val start = if (job is SessionEvent) job.startTime() else (job as Offer).startTime
        // A null start time clears the field. Otherwise the date is in MEDIUM style and the time
        // in SHORT.
        row.timeField.setText(start?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(it)) })
        // Only orders (SessionEvent) show a pickup place; offers clear it.
        row.pickupField.setText(if (job is SessionEvent) job.place() else null)
        // Only offers have a drop-off, and the destination row is hidden when there is none.
        val dropoff = if (job is Offer) job.getDropoff()?.geocode?.placeName else null
        row.destinationContainer.setVisible(dropoff != null)
        row.destinationField.setText(dropoff)
        // For an offer, either the accepted mark or the two buttons show, never both. For an
        // order, all three are hidden.
        val open = job is Offer && job.response == null
        row.acceptedMark.setVisible(job is Offer && job.response != null)
        row.acceptButton.setVisible(open)
        row.rejectButton.setVisible(open)
        val texts = Texts(resources)
        row.acceptButton.setText(texts.acceptOffer())
        row.rejectButton.setText(texts.rejectOffer())
        // Listeners are set again on every bind, so a recycled holder acts on the job it shows
        // now.
        row.acceptButton.setOnClick { act(OrdersActionType.ACCEPT_OFFER, job) }
        row.rejectButton.setOnClick { act(OrdersActionType.DECLINE_OFFER, job) }
        row.itemView.setOnClickListener { act(OrdersActionType.OPEN_JOB, job) }
    }

    private var isRefreshing = false
    /**
     * These lazy fields use the default synchronized mode, each built through
     * ScheduledJobsViewFactory on its first read.
     */
    @JvmField val scheduleField = lazy(ScheduledJobsViewFactory(this, 8))
    @JvmField val jobList = lazy(ScheduledJobsViewFactory(this, 4))
    @JvmField val filterTabs = lazy(ScheduledJobsViewFactory(this, 3))
    @JvmField val subtitle = lazy(ScheduledJobsViewFactory(this, 2))
    @JvmField val title = lazy(ScheduledJobsViewFactory(this, 1))
    private val lazyHistoryButtonField = lazy(ScheduledJobsViewFactory(this, 9))
    @JvmField val emptyState = lazy(ScheduledJobsViewFactory(this, 6))
    private val lazyToolbarField = lazy(ScheduledJobsViewFactory(this, 7))
    @JvmField val progress = lazy(ScheduledJobsViewFactory(this, 5))
    private val lazyAppBarField = lazy(ScheduledJobsViewFactory(this, 0))
}
