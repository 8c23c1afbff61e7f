package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import vehicleinfo.VehicleInfoScreen
import android.os.Bundle
import driver.ui.BaseProgressActivity
import driver.ui.VehicleInfoViewFactory

class DriverVehicleInfoActivity : BaseProgressActivity(), VehicleInfoScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard stays closed when the screen opens, even
        // if a field has focus.
        window.setSoftInputMode(2)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_vehicle_info)
    }
    /**
     * Ten fields, passing indexes 0 to 9 once each. They are created with the activity, before
     * onCreate runs.
     */
    @JvmField val colorField = lazy(VehicleInfoViewFactory(this, 7))
    @JvmField val yearField = lazy(VehicleInfoViewFactory(this, 9))
    @JvmField val numberField = lazy(VehicleInfoViewFactory(this, 0))
    @JvmField val byId = lazy(VehicleInfoViewFactory(this, 3))
    @JvmField val bluetoothId = lazy(VehicleInfoViewFactory(this, 1))
    @JvmField val radioId = lazy(VehicleInfoViewFactory(this, 6))
    @JvmField val modelField = lazy(VehicleInfoViewFactory(this, 4))
    @JvmField val brandField = lazy(VehicleInfoViewFactory(this, 2))
    @JvmField val typeField = lazy(VehicleInfoViewFactory(this, 5))
    @JvmField val rentInfo = lazy(VehicleInfoViewFactory(this, 8))
}
