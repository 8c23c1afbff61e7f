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
    private val lazyVehicleField0 = lazy(VehicleInfoViewFactory(this, 7))
    private val lazyVehicleField1 = lazy(VehicleInfoViewFactory(this, 9))
    private val lazyVehicleField2 = lazy(VehicleInfoViewFactory(this, 0))
    private val lazyVehicleField3 = lazy(VehicleInfoViewFactory(this, 3))
    private val lazyVehicleField4 = lazy(VehicleInfoViewFactory(this, 1))
    private val lazyVehicleField5 = lazy(VehicleInfoViewFactory(this, 6))
    private val lazyVehicleField6 = lazy(VehicleInfoViewFactory(this, 4))
    private val lazyVehicleField7 = lazy(VehicleInfoViewFactory(this, 2))
    private val lazyVehicleField8 = lazy(VehicleInfoViewFactory(this, 5))
    private val lazyVehicleField9 = lazy(VehicleInfoViewFactory(this, 8))
}
