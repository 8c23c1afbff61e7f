package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import items.ButtonItemBase;
import items.TextItemBase;

/**
 * One item of the time input screen, picked by variant: 0 the start time
 * field, 1 the title and any other the confirm button.
 */
public final class TimeInputViewFactory extends ScreenItemFactory<DriverTimeInputActivity> {

    public TimeInputViewFactory(DriverTimeInputActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new TextItemBase(activity, R.id.time_input_start);
            case 1:
                return new TextItemBase(activity, R.id.time_input_title);
            default:
                return new ButtonItemBase(activity, R.id.time_input_confirm);
        }
    }
}
