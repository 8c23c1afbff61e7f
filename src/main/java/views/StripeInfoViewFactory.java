package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import items.ButtonItemBase;
import items.LabelItemBase;
import items.SimpleItemBase;
import items.TextItemBase;

/**
 * One item of the Stripe account screen, picked by variant: 0 the title,
 * 1 the message, 2 the account status, 3 the continue button and any other the progress.
 */
public final class StripeInfoViewFactory extends ScreenItemFactory<DriverStripeInfoActivity> {

    public StripeInfoViewFactory(DriverStripeInfoActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new TextItemBase(activity, R.id.stripe_info_title);
            case 1:
                return new TextItemBase(activity, R.id.stripe_info_message);
            case 2:
                return new LabelItemBase(activity, R.id.stripe_info_status);
            case 3:
                return new ButtonItemBase(activity, R.id.stripe_info_continue);
            default:
                return new SimpleItemBase(activity, R.id.stripe_info_progress);
        }
    }
}
