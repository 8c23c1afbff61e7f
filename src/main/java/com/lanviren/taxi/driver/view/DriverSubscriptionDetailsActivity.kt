package com.lanviren.taxi.driver.view

import core.ServiceContainer
import toolbar.ToolbarView
import android.os.Bundle
import com.lanviren.taxi.driver.R
import subscription.SubscriptionDetailsScreen
import base.BaseDialogActivity
import views.SubscriptionViewFactory

class DriverSubscriptionDetailsActivity : BaseDialogActivity(), SubscriptionDetailsScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing activity skips both the layout and the title.
        if (isFinishing) return
        // The title is set only after the layout is in place. Reading the title lazy earlier would
        // come before any content exists.
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_subscription_details)
        (lazyTitleField.value as ToolbarView).setTitle(getString(R.string.driver_label_subscription))
    }
    /**
     * Nine fields covering indexes 0 to 8, each used once. They are built with the activity,
     * before onCreate.
     */
    private val lazySubField0 = lazy(SubscriptionViewFactory(this, 4))
    private val lazySubField1 = lazy(SubscriptionViewFactory(this, 0))
    private val lazySubField2 = lazy(SubscriptionViewFactory(this, 3))
    private val lazySubField3 = lazy(SubscriptionViewFactory(this, 2))
    private val lazySubField4 = lazy(SubscriptionViewFactory(this, 1))
    private val lazySubField5 = lazy(SubscriptionViewFactory(this, 5))
    private val lazySubField6 = lazy(SubscriptionViewFactory(this, 8))
    private val lazySubField7 = lazy(SubscriptionViewFactory(this, 7))
    private val lazySubField8 = lazy(SubscriptionViewFactory(this, 6))
}
