/*
 * Creates the vehicle-info screen's items on demand. Each invoke() builds a new item chosen by the
 * stored view type, so repeated calls give separate objects bound to the same view.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import items.TextItemBase;
import items.ButtonItemBase;
import items.ViewItemBase;
import items.LabelItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VehicleInfoViewFactory extends Lambda implements Function0 {
    public final DriverVehicleInfoActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // Types 0 to 8 are listed; 9 and any other value give the year label.
        switch (this.viewType) {
            case 0:
                return new TextItemBase(this.activity, R.id.vehicle_number);
            case 1:
                // Types 1 to 6 are button items; 2, 4 and 5 bind the brand, model and type views.
                return new ButtonItemBase(this.activity, R.id.vehicle_info_button_1);
            case 2:
                return new ButtonItemBase(this.activity, R.id.vehicle_brand);
            case 3:
                return new ButtonItemBase(this.activity, R.id.vehicle_info_button_3);
            case 4:
                return new ButtonItemBase(this.activity, R.id.vehicle_model);
            case 5:
                return new ButtonItemBase(this.activity, R.id.vehicle_type);
            case 6:
                return new ButtonItemBase(this.activity, R.id.vehicle_info_button_6);
            case 7:
                // Type 7 is a plain view item for the color view.
                return new ViewItemBase(this.activity, R.id.vehicle_color);
            case 8:
                DriverVehicleInfoActivity driverVehicleInfoActivity = this.activity;
                // The same activity is passed for both constructor arguments.
                return new VehicleFieldBinder(driverVehicleInfoActivity, driverVehicleInfoActivity);
            default:
                return new LabelItemBase(this.activity, R.id.vehicle_year);
        }
    }

    public VehicleInfoViewFactory(DriverVehicleInfoActivity driverVehicleInfoActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverVehicleInfoActivity;
    }
}
