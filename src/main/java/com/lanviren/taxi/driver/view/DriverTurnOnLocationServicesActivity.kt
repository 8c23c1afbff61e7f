package com.lanviren.taxi.driver.view

import core.ServiceContainer
import progress.ProgressScreen
import status.ServicesStatusItem
import services.ServicesListener
import android.os.Bundle
import com.lanviren.taxi.driver.R
import items.TextItemBase
import items.ViewItemBase
import base.ActivityContext

open class DriverTurnOnLocationServicesActivity : ActivityContext(), ServicesListener,
                                                  ProgressScreen {
    /**
     * Back does nothing on this screen. Being final stops subclasses from changing that.
     */
    final override fun onBackPressed() {}

    /**
     * Final, so subclasses cannot skip creating the items below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_taxi_driver_turn_on_location_services)
        // Each item takes an id from the layout set just above.
        locationServicesView0 = ViewItemBase(this, R.id.iv_location_services_message, 0)
        locationServicesView1 = ServicesStatusItem(this, R.id.fl_location_services_status)
        locationServicesView2 = ViewItemBase(this, R.id.iv_location_services_fail, 0)
        locationServicesView3 = TextItemBase(this, R.id.tv_loading_location_services, 0)
        locationServicesView4 = TextItemBase(this, R.id.tv_retry_location_services, 0)
    }

    /**
     * Set only in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationServicesView0: ViewItemBase
    private lateinit var locationServicesView1: ServicesStatusItem
    private lateinit var locationServicesView2: ViewItemBase
    private lateinit var locationServicesView3: TextItemBase
    private lateinit var locationServicesView4: TextItemBase
}
