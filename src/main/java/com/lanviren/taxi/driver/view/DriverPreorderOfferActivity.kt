package com.lanviren.taxi.driver.view

import offer.PreorderOfferScreen
import theme.ThemeConfig
import driver.ui.LazyInitActivity
import driver.ui.PreorderOfferViewFactory
import driver.ui.ScreenCreationParams

class DriverPreorderOfferActivity : LazyInitActivity(), PreorderOfferScreen {

    /**
     * Recomputed on every read, so ThemeConfig is looked up again for this activity each time.
     */
    override val createConfig: ScreenCreationParams
        get() {
            val config = ThemeConfig[this]
            return ScreenCreationParams(R.layout.activity_driver_preorder_offer, R.layout.layout_dialog, config.colors.accent, config.dimens.dp(9))
        }
    /**
     * No locking, so read these only from the main thread. Indexes 0 to 3 each appear once.
     */
    private val lazyOfferField0 = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 3))
    private val lazyOfferField1 = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 1))
    private val lazyOfferField2 = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 2))
    private val lazyOfferField3 = lazy(LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 0))
}
