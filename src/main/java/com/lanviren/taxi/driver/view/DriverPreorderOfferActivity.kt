package com.lanviren.taxi.driver.view

import android.app.AlertDialog
import android.os.Bundle
import app.action.TypedPayload
import app.driver.DriverPresenter
import app.driver.offer.InstantOfferFlow
import base.OpenedPage
import com.lanviren.taxi.driver.R
import command.DialogCommand
import command.EventPayload
import command.PresenterCommand
import commands.SubscriptionCommand
import entity.Offer
import items.ActionItemBase
import items.LabelItemBase
import items.TextItemBase
import items.ViewItemBase
import offer.PreorderOfferScreen
import resources.AppResources
import state.DriverState
import state.StateEvent
import events.PresenterEvent
import styling.Theme
import driver.ui.LazyInitActivity
import driver.ui.PreorderOfferViewFactory
import driver.ui.ScreenCreationParams

class DriverPreorderOfferActivity : LazyInitActivity(), PreorderOfferScreen {

    /**
     * Recomputed on every call, so the theme is looked up again for this activity each time.
     */
    override fun createConfig(): ScreenCreationParams {
        val config = Theme.provider.of(this)
        return ScreenCreationParams(R.layout.activity_driver_preorder_offer, R.layout.layout_dialog, config.accent.color, config.palette.color(9))
    }
    /**
     * No locking, so read these only from the main thread. Indexes 0 to 3 each appear once; the
     * offer's presenter reads them by these names.
     */
    @JvmField val labelItem = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 3))
    @JvmField val viewItem = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 1))
    @JvmField val textItem = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 2))
    @JvmField val actionItem = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 0))

    /** The offer's presenter that the orders list opened the screen with; its action takes the offer. */
    lateinit var offer: DriverPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        offer = OpenedPage.open(this) { show(it as TypedPayload) } as DriverPresenter
        (actionItem.value as ActionItemBase).view.setOnClickListener { offer.requestOffer() }
        // Close leaves the offer: the presenter's CLOSE, as a notice's OK sends it.
        (exitButton() as ViewItemBase).view.setOnClickListener { close() }
    }

    /** The offer's presenter closes the screen (DriverState.CLOSE). */
    fun close() = offer.handleEvent(StateEvent(DriverState.CLOSE, null) as PresenterEvent)

    /**
     * A command of the offer's presenter: the offer shows where it goes, its ETA when it starts; an
     * offer without an ETA asks for it (the time picker's page: the minutes from now), which accepts
     * it; accept waits while it runs; the offer taken by another driver or cancelled, and an
     * acceptance that the server refused, are told in a notice.
     */
    fun show(command: TypedPayload) {
        when (command.type) {
            PresenterCommand.SHOW_OFFER -> (textItem.value as TextItemBase).setText((command.payload as Offer).getDropoff()?.geocode?.placeName)
            PresenterCommand.SHOW_ETA -> {
                val eta = command.payload as Long?
                (labelItem.value as LabelItemBase).setText(if (eta != null) AppResources(resources).dates().time.format(eta) else null)
            }
            PresenterCommand.CUSTOM -> if ((command.payload as EventPayload).type == DialogCommand.SHOW_SELECT_TIME_DIALOG) {
                InstantOfferFlow.pickMinutes(offer.etaSetupInteractor) { minutes ->
                    (offer.orderInfo as Offer).arriveTime = System.currentTimeMillis() + minutes * 60000L
                    offer.requestOffer()
                }
            }
            PresenterCommand.SET_WORKING -> (actionItem.value as ActionItemBase).setEnabled(!(command.payload as Boolean))
            PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN -> notice(R.string.offer_taken_by_another, true)
            PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED -> notice(R.string.offer_cancelled, true)
            SubscriptionCommand.NOTIFY_STATUS_UPDATE_FAILED -> notice(R.string.order_status_update_failed, false)
            SubscriptionCommand.SHOW_ADD_CREDIT_DIALOG -> notice(R.string.offer_add_credit, false)
            SubscriptionCommand.NOTIFY_SWITCHING_SUBSCRIPTION -> notice(R.string.offer_switching_subscription, false)
            else -> {}
        }
    }

    /** A notice; one about an offer taken from the driver closes the screen with its OK. */
    fun notice(message: Int, closes: Boolean) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok) { _, _ ->
            if (closes) close()
        }.show()
    }
}
