package com.lanviren.taxi.driver.view

import offer.PreorderOfferScreen
import theme.ThemeManager
import driver.ui.LazyInitActivity
import driver.ui.PreorderOfferViewFactory
import driver.ui.ScreenCreationParams

class DriverPreorderOfferActivity : LazyInitActivity(), PreorderOfferScreen {

    /**
     * Recomputed on every call, so ThemeConfig is looked up again for this activity each time.
     */
    override fun createConfig(): ScreenCreationParams {
        val config = ThemeManager.instance.get(this)
        return ScreenCreationParams(R.layout.activity_driver_preorder_offer, R.layout.layout_dialog, config.colors.accent, config.dimens.dp(9))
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
