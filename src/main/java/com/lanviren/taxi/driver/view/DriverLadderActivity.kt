/*
 * Builds the driver's subscriptions screen: a card list of subscription names and, above it, the
 * subscriptions' head. onCreate sets the layout and then picks one item decoration and one snap
 * scroll listener for the list, according to the orientation at creation. It then sets the `cards`
 * adapter on the ladder controller and opens the `DualModePresenter`. The presenter's commands
 * reach `show`, and SET_SUBSCRIPTIONS replaces the adapter's names. The head's screen is built by
 * that presenter, and its events, including the back button's CLOSE, go back to the presenter.
 */
package com.lanviren.taxi.driver.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contract.CodeAction
import app.contract.CodeEvent
import app.data.SubscriptionList
import app.event.SubscriptionsAction
import app.event.SubscriptionsEvent
import app.presenter.DualModePresenter
import app.screen.ScreenParams
import app.subscription.SubscriptionsBinding
import app.view.ScreenView
import base.BaseActivity
import base.OpenedPage
import callbacks.ListCallback
import callbacks.SnapCallback
import centering.CenterTargetFunction
import com.lanviren.taxi.driver.R
import edges.EdgeTargetFunction
import extensions.ActivityExtensions
import ladder.LadderView
import ladder.LadderController
import providers.ViewProvider
import snap.Alignment
import snap.CenteringItemDecoration
import snap.EdgeMode
import snap.GapItemDecoration
import snap.SnapMode
import snap.SnapScrollListener
import views.LadderScrollListener

/**
 * Both the `LadderView` this screen is and the presenter it opens are reached only through
 * onCreate; nothing here runs before it.
 */
class DriverLadderActivity : BaseActivity(), LadderView {

    /**
     * The lazy is not synchronized. That is enough because it is only read on the main thread in
     * onCreate, and both casts to LadderController get the same cached instance.
     */
    @JvmField
    val ladderLazy = lazy(LazyThreadSafetyMode.NONE, ViewProvider(this, 3))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_ladder_activity)
        with(findViewById<RecyclerView>(R.id.driverCardList)) {
            // One SnapCallback is shared by whichever snap listener the orientation branch below
            // adds.
            val snapCallback = SnapCallback(11)

            // The orientation is read once, in onCreate. Exactly one decoration and one snap
            // listener are added, never both pairs.
            when (this@DriverLadderActivity.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // In landscape the centering decoration gets the left and right gap dimensions
                    // as resource ids, and they are resolved through `resources`.
                    addItemDecoration(
                        CenteringItemDecoration(
                            resources,
                            EdgeMode.FREE_TO_CENTER_VIEW,
                            R.dimen.lc_driver_card_gap_left,
                            R.dimen.lc_driver_card_gap_right
                        ))
                    // The landscape snap target comes from CenterTargetFunction with CENTER
                    // alignment. The right gap dimension goes both to it and to the listener.
                    addOnScrollListener(
                        SnapScrollListener(
                            SnapMode.NEAREST_CENTER,
                            CenterTargetFunction(this, Alignment.CENTER, R.dimen.lc_driver_card_gap_right, 4),
                            0.25f,
                            R.dimen.lc_driver_card_gap_right,
                            snapCallback
                        )
                    )
                }
                else -> {
                    // Every other orientation (portrait and an undefined one alike) gets plain
                    // gaps instead of centering.
                    addItemDecoration(
                        GapItemDecoration(
                            resources,
                            R.dimen.lc_driver_card_gap_left,
                            R.dimen.lc_driver_card_gap_right
                        )
                    )
                    // Here the snap target comes from EdgeTargetFunction instead, with the same
                    // snap mode, factor and callback as the landscape branch.
                    addOnScrollListener(
                        SnapScrollListener(
                            SnapMode.NEAREST_CENTER,
                            EdgeTargetFunction(7, this, R.dimen.lc_driver_card_gap_right),
                            0.25f,
                            R.dimen.lc_driver_card_gap_right,
                            snapCallback
                        )
                    )
                }
            }

            // This listener is added for every orientation, next to the snap listener that the
            // branch added.
            addOnScrollListener(LadderScrollListener())

            (ladderLazy.value as LadderController).changeCallback = ListCallback(11)
        }
        (ladderLazy.value as LadderController).setAdapter(cards)
        // The adapter is set before the presenter opens, so a SET_SUBSCRIPTIONS sent right away
        // already lands in an attached list. `ladder` must be assigned here, before createScreen
        // reads it, or the lateinit access throws.
        ladder = OpenedPage.open(this) { show(it as CodeEvent) } as DualModePresenter
        // The subscriptions' head (the back button, the title and the guide's button), as the
        // ladder's presenter builds it; what the driver presses there goes to the presenter.
        val head = findViewById<ViewGroup>(R.id.driver_ladder_head)
        // The head ViewGroup is both the screen's params and the parent that its root is then
        // added to.
        val screen = ladder.createScreen(ScreenParams(head)) as ScreenView
        head.addView(screen.root)
        // Every event from the head's screen is cast to SubscriptionsEvent; any other event type
        // would throw ClassCastException.
        screen.setListener { ladder.handleEvent(it as SubscriptionsEvent) }
        (screen.binding as SubscriptionsBinding).backButton.setClickListener {
            // The back button does not go through the screen's listener; it sends CLOSE to the
            // presenter directly.
            ladder.handleEvent(SubscriptionsEvent(SubscriptionsAction.CLOSE))
        }
    }

    /** The presenter of the subscriptions that the navigation opened the screen with. */
    lateinit var ladder: DualModePresenter

    /** The ladder's cards: one a subscription that the driver can take. */
    val cards = SubscriptionCards()

    /** A command of the subscriptions: the ones that the server has. */
    fun show(command: CodeEvent) {
        // Every other command type is ignored.
        if (command.type == CodeAction.SET_SUBSCRIPTIONS) {
            // The whole list is replaced, not merged; an empty list clears every card.
            cards.names = (command.value as SubscriptionList).subscriptions
        }
    }

    /** The cards of the subscriptions, each with its name; the list starts again from the first when they change. */
    class SubscriptionCards : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The list is untyped, and onBindViewHolder casts each element to String, so a non-String
         * element fails only when its card is bound.
         */
        var names: List<*> = emptyList<Any>()
            set(value) {
                field = value
                // Every row is rebound with no diffing, so the list shows the new names from its
                // first position again.
                notifyDataSetChanged()
            }

        /**
         * An empty list means no cards.
         */
        override fun getItemCount() = names.size

        /**
         * Each holder inflates its own card. The layout's root has to be a TextView, because
         * binding casts itemView to one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_card, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position] as String
        }
    }
}
