package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.action.TypedPayload
import app.driver.DriverPresenter
import base.OpenedPage
import com.lanviren.taxi.driver.R
import command.PresenterCommand
import entity.Offer
import items.ActionItemBase
import items.LabelItemBase
import items.TextItemBase
import offer.PreorderOfferScreen
import resources.AppResources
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
    }

    /** A command of the offer's presenter: the offer shows where it goes, its ETA when it starts. */
    fun show(command: TypedPayload) {
        when (command.type) {
            PresenterCommand.SHOW_OFFER -> (textItem.value as TextItemBase).setText((command.payload as Offer).getDropoff()?.geocode?.placeName)
            PresenterCommand.SHOW_ETA -> {
                val eta = command.payload as Long?
                (labelItem.value as LabelItemBase).setText(if (eta != null) AppResources(resources).dates().time.format(eta) else null)
            }
            else -> {}
        }
    }
}
