package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import items.ButtonItemBase;
import items.LabelItemBase;
import items.SimpleItemBase;
import items.TextItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one item of the Stripe account screen on its first read, picked by variant: 0 the title,
 * 1 the message, 2 the account status, 3 the continue button and any other the progress.
 */
public final class StripeInfoViewFactory extends Lambda<Object> implements Function0<Object> {

    public final DriverStripeInfoActivity activity;
    public final int variant;

    public StripeInfoViewFactory(DriverStripeInfoActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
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
