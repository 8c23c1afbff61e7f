package app.suppliers;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * Finds one widget of the payment screen in the screen's activity, picked by case id: 13 the
 * primary button, 14 the coupon, 15 to 17 the confirm-total, cash and terminal choices, 18
 * and 19 the corporate and wallet options, 20 and 21 the tip and note texts, 22 and 23 the total
 * and extra amounts, 24 the details section and 25 the list of items.
 */
public final class SwitchSupplier implements Function {
    public final int caseId;

    public SwitchSupplier(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object apply(Object view) {
        return ((Activity) view).findViewById(viewId());
    }

    public int viewId() {
        switch (caseId) {
            case 13: return R.id.checkout_primary_button;
            case 14: return R.id.checkout_coupon;
            case 15: return R.id.checkout_confirm_total;
            case 16: return R.id.checkout_cash;
            case 17: return R.id.checkout_terminal;
            case 18: return R.id.checkout_corporate;
            case 19: return R.id.checkout_wallet;
            case 20: return R.id.checkout_tip;
            case 21: return R.id.checkout_note;
            case 22: return R.id.checkout_total_amount;
            case 23: return R.id.checkout_extra_amount;
            case 24: return R.id.checkout_details;
            case 25: return R.id.checkout_items;
            default: throw new IllegalArgumentException("No widget of the payment screen for case " + caseId);
        }
    }
}
