package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;
import items.ButtonItemBase;
import items.TextItemBase;

/**
 * One item of the registration completed screen, picked by variant: 0 the
 * title, 1 the message, 2 the primary button and any other the secondary button.
 */
public final class RegistrationCompletedViewFactory extends ScreenItemFactory<DriverRegistrationCompletedActivity> {

    public RegistrationCompletedViewFactory(DriverRegistrationCompletedActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new TextItemBase(activity, R.id.registration_completed_title);
            case 1:
                return new TextItemBase(activity, R.id.registration_completed_message);
            case 2:
                return new ButtonItemBase(activity, R.id.registration_completed_primary);
            default:
                return new ButtonItemBase(activity, R.id.registration_completed_secondary);
        }
    }
}
