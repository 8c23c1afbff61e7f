package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import vehicleinfo.VehicleInfoScreen
import android.os.Bundle
import android.view.WindowManager
import app.presenter.SettingsPresenter
import driver.ui.BaseProgressActivity
import driver.ui.VehicleInfoViewFactory
import items.ViewItemBase
import mapping.MultiExtractor
import model.Vehicle
import mvp.BasePresenter

class DriverVehicleInfoActivity : BaseProgressActivity(), VehicleInfoScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // HIDDEN, so the keyboard stays closed when the screen opens, even if a field has focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_vehicle_info)
        // The screen's presenter (ControllerFactory2 kind 2), which shows the driver's vehicle.
        openPage { show(it as BasePresenter.Command) }
    }

    /**
     * SHOW_VEHICLE: the driver's vehicle, each fact in the field that MultiExtractor 18 to 26 read
     * (its number, brand, model, colour, year and type); a fact that the vehicle lacks stays hidden.
     */
    fun show(command: BasePresenter.Command) {
        if (command.type != SettingsPresenter.VehicleCommand.SHOW_VEHICLE) return
        val vehicle = command.payload as Vehicle? ?: Vehicle()
        field(20, vehicle.number, R.string.vehicle_info_number)
        field(25, vehicle.brand, R.string.vehicle_info_brand)
        field(24, vehicle.model, R.string.vehicle_info_model)
        field(18, vehicle.color, R.string.vehicle_info_color)
        field(19, vehicle.year.takeIf { it > 0 }?.toString(), R.string.vehicle_info_year)
        field(26, vehicle.type?.name, R.string.vehicle_info_type)
    }

    private fun field(kind: Int, value: String?, label: Int) {
        val item = MultiExtractor(kind).apply(this) as ViewItemBase
        item.setVisible(value != null)
        item.setText(value?.let { getString(label, it) })
    }

    /**
     * Ten fields, passing indexes 0 to 9 once each. They are created with the activity, before
     * onCreate runs.
     */
    @JvmField val colorField = lazy(VehicleInfoViewFactory(this, 7))
    @JvmField val yearField = lazy(VehicleInfoViewFactory(this, 9))
    @JvmField val numberField = lazy(VehicleInfoViewFactory(this, 0))
    @JvmField val infoButton3 = lazy(VehicleInfoViewFactory(this, 3))
    @JvmField val infoButton1 = lazy(VehicleInfoViewFactory(this, 1))
    @JvmField val infoButton6 = lazy(VehicleInfoViewFactory(this, 6))
    @JvmField val modelField = lazy(VehicleInfoViewFactory(this, 4))
    @JvmField val brandField = lazy(VehicleInfoViewFactory(this, 2))
    @JvmField val typeField = lazy(VehicleInfoViewFactory(this, 5))
    @JvmField val optionsField = lazy(VehicleInfoViewFactory(this, 8))
}
