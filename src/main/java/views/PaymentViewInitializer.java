package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the payment screen, picked by variant; the variants are those of the lazy
 * fields of DriverPaymentActivity.
 */
public final class PaymentViewInitializer extends Lambda<Object> implements Function0<Object> {

    public final DriverPaymentActivity activity;
    public final int variant;

    public PaymentViewInitializer(DriverPaymentActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return activity.findViewById(viewId());
    }

    public int viewId() {
        switch (variant) {
            case 0: return R.id.payment_content;
            case 1: return R.id.payment_label;
            case 2: return R.id.payment_list;
            case 3: return R.id.payment_card;
            case 4: return R.id.payment_row;
            case 5: return R.id.payment_footer;
            case 6: return R.id.payment_header;
            case 7: return R.id.payment_amount;
            case 8: return R.id.payment_icon;
            case 9: return R.id.payment_note;
            case 10: return R.id.payment_total;
            case 11: return R.id.payment_title;
            case 12: return R.id.payment_button;
            default: throw new IllegalArgumentException("No view of the payment screen for variant " + variant);
        }
    }
}
