package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import offer.PreorderOfferScreen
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
}
