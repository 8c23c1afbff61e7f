package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import com.lanviren.taxi.driver.R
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
    @JvmField val channelList = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 2))
    @JvmField val secondaryItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 1))
    @JvmField val primaryItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 0))
    @JvmField val titleItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 3))
}
