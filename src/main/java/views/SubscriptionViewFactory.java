package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import items.ButtonItemBase;
import items.LabelItemBase;
import items.SimpleItemBase;
import items.TextItemBase;

/**
 * One item of the subscription details screen, picked by variant: 0 the
 * plan's name, 1 its price, 2 its period, 3 its status, 4 its renewal date, 5 its description, 6
 * the cancel button, 7 the renew button and any other the progress.
 */
public final class SubscriptionViewFactory extends ScreenItemFactory<DriverSubscriptionDetailsActivity> {

    public SubscriptionViewFactory(DriverSubscriptionDetailsActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new TextItemBase(activity, R.id.subscription_name);
            case 1:
                return new TextItemBase(activity, R.id.subscription_price);
            case 2:
                return new TextItemBase(activity, R.id.subscription_period);
            case 3:
                return new LabelItemBase(activity, R.id.subscription_status);
            case 4:
                return new TextItemBase(activity, R.id.subscription_renewal);
            case 5:
                return new TextItemBase(activity, R.id.subscription_description);
            case 6:
                return new ButtonItemBase(activity, R.id.subscription_cancel);
            case 7:
                return new ButtonItemBase(activity, R.id.subscription_renew);
            default:
                return new SimpleItemBase(activity, R.id.subscription_progress);
        }
    }
}
