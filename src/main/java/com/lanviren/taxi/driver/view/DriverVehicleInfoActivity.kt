package com.lanviren.taxi.driver.view

import core.ServiceContainer
import vehicleinfo.VehicleInfoScreen
import android.os.Bundle
import lazies.LazyFactory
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
    private val lazyVehicleField0 = LazyFactory.create(VehicleInfoViewFactory(this, 7))
    private val lazyVehicleField1 = LazyFactory.create(VehicleInfoViewFactory(this, 9))
    private val lazyVehicleField2 = LazyFactory.create(VehicleInfoViewFactory(this, 0))
    private val lazyVehicleField3 = LazyFactory.create(VehicleInfoViewFactory(this, 3))
    private val lazyVehicleField4 = LazyFactory.create(VehicleInfoViewFactory(this, 1))
    private val lazyVehicleField5 = LazyFactory.create(VehicleInfoViewFactory(this, 6))
    private val lazyVehicleField6 = LazyFactory.create(VehicleInfoViewFactory(this, 4))
    private val lazyVehicleField7 = LazyFactory.create(VehicleInfoViewFactory(this, 2))
    private val lazyVehicleField8 = LazyFactory.create(VehicleInfoViewFactory(this, 5))
    private val lazyVehicleField9 = LazyFactory.create(VehicleInfoViewFactory(this, 8))
}
