package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import driver.ui.DefaultValueItem;
import driver.ui.PaymentStatusIconItem;
import items.StatusItem;
import items.TextItemBase;
import items.ViewItemBase;

/**
 * One item of the payment status screen, picked by variant: 0 the
 * screen's message, 1 the amount with its image, 2 the details, 3 the status icon, 4 the title and
 * any other the status row.
 */
public final class PaymentStatusViewInitializer extends ScreenItemFactory<DriverPaymentStatusActivity> {

    public PaymentStatusViewInitializer(DriverPaymentStatusActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new ViewItemBase(activity, R.id.payment_status_message);
            case 1:
                return new DefaultValueItem(activity, R.id.payment_status_amount);
            case 2:
                return new ViewItemBase(activity, R.id.payment_status_details);
            case 3:
                return new PaymentStatusIconItem(activity);
            case 4:
                return new TextItemBase(activity, R.id.payment_status_title);
            default:
                return new StatusItem(activity, R.id.payment_status_row);
        }
    }
}
