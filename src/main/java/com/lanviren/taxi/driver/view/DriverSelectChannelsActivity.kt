package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import base.BaseDialogActivity
import views.SelectChannelsViewFactory
import channels.ChannelSelectionScreen

class DriverSelectChannelsActivity : BaseDialogActivity(), ChannelSelectionScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate has already finished the activity, nothing more is set up.
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_select_channels)
    }
    /**
     * Not synchronized. Indexes 0 to 3 appear once each.
     */
    private val lazyChannelsField0 = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 2))
    private val lazyChannelsField1 = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 1))
    private val lazyChannelsField2 = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 0))
    private val lazyChannelsField3 = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 3))
}
