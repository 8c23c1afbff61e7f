package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import items.ButtonItemBase;
import items.TextItemBase;

/**
 * One item of the subscription details screen, picked by variant as the screen's fields name them:
 * 0 the status button, 1 the details, 2 the period, 3 the price, 4 the title (the plan's name), 5
 * the action button, 6 the payments, 7 the end date and any other the start date.
 */
public final class SubscriptionViewFactory extends ScreenItemFactory<DriverSubscriptionDetailsActivity> {

    public SubscriptionViewFactory(DriverSubscriptionDetailsActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new ButtonItemBase(activity, R.id.subscription_status);
            case 1:
                return new TextItemBase(activity, R.id.subscription_details);
            case 2:
                return new TextItemBase(activity, R.id.subscription_period);
            case 3:
                return new TextItemBase(activity, R.id.subscription_price);
            case 4:
                return new TextItemBase(activity, R.id.subscription_name);
            case 5:
                return new ButtonItemBase(activity, R.id.subscription_action);
            case 6:
                return new TextItemBase(activity, R.id.subscription_payments);
            case 7:
                return new TextItemBase(activity, R.id.subscription_end);
            default:
                return new TextItemBase(activity, R.id.subscription_start);
        }
    }
}
