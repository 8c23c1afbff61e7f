package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import items.ButtonItemBase;
import items.TextItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one item of the time input screen on its first read, picked by variant: 0 the start time
 * field, 1 the title and any other the confirm button.
 */
public final class TimeInputViewFactory extends Lambda<Object> implements Function0<Object> {

    public final DriverTimeInputActivity activity;
    public final int variant;

    public TimeInputViewFactory(DriverTimeInputActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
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
