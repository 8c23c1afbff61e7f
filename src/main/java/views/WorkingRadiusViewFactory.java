package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMideViaActivity;

import items.ButtonItemBase;
import items.LabelItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the working-radius screen on first use, picked by index: 0 the save button, 1
 * the radius label, 2 the map, 3 and 4 the increase and decrease buttons, 5 the title.
 */
public final class WorkingRadiusViewFactory extends Lambda<Object> implements Function0<Object> {
    public final DriverMideViaActivity activity;
    public final int index;

    public WorkingRadiusViewFactory(DriverMideViaActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return new ButtonItemBase(activity, R.id.working_radius_save);
            case 1:
                return new LabelItemBase(activity, R.id.working_radius_label);
            case 2:
                return activity.getSupportFragmentManager().findFragmentById(R.id.working_radius_map);
            case 3:
                return new ViewItemBase(activity, R.id.working_radius_increase);
            case 4:
                return new ViewItemBase(activity, R.id.working_radius_decrease);
            default:
                return new LabelItemBase(activity, R.id.working_radius_title);
        }
    }
}
