/*
 * A full-screen prompt to turn on location services. onCreate sets the layout and builds five
 * items on fixed view ids. The back key does nothing. Both overrides are final, so a subclass of
 * this open class can change neither.
 */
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
import locationsettings.TurnOnLocationView

open class DriverTurnOnLocationServicesActivity : ActivityContext(), ServicesListener,
                                                  ProgressScreen, TurnOnLocationView {
    /**
     * The empty body means back never closes this screen.
     */
    final override fun onBackPressed() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_taxi_driver_turn_on_location_services)
        // The five items are created only here, so reading any of them before onCreate throws.
        titleView = ViewItemBase(this, R.id.iv_location_services_message, 0)
        messageView = ServicesStatusItem(this, R.id.fl_location_services_status)
        imageView = ViewItemBase(this, R.id.iv_location_services_fail, 0)
        enableButton = TextItemBase(this, R.id.tv_loading_location_services, 0)
        laterButton = TextItemBase(this, R.id.tv_retry_location_services, 0)
    }

    lateinit var titleView: ViewItemBase
    lateinit var messageView: ServicesStatusItem
    lateinit var imageView: ViewItemBase
    lateinit var enableButton: TextItemBase
    lateinit var laterButton: TextItemBase
}
