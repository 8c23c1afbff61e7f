/*
 * Creates the payment-change screen's items on demand; each invoke() builds a new item bound to
 * one view id, chosen by the stored view type.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;

import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentChangeViewFactory extends Lambda implements Function0 {
    public final DriverPaymentChangeActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // 0 is the payment method, 1 the amount, 2 the cash view, and 3 or any other value the
        // card view.
        switch (this.viewType) {
            case 0:
                return new SimpleItemBase(this.activity, R.id.payment_change_method);
            case 1:
                return new TextItemBase(this.activity, R.id.payment_change_amount);
            case 2:
                return new ViewItemBase(this.activity, R.id.payment_change_cash);
            default:
                return new ViewItemBase(this.activity, R.id.payment_change_card);
        }
    }

    public PaymentChangeViewFactory(DriverPaymentChangeActivity driverPaymentChangeActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverPaymentChangeActivity;
    }
}
