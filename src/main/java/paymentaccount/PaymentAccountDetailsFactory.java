/*
 * Kotlin no-argument lambda that supplies the item wrappers of the payment account details screen,
 * with the kind fixed at construction picking which one. Kinds 0, 2, 3, 4, 5 and the default build
 * a new wrapper bound to one view id of the activity. Kinds 1, 6 and 7 build nothing and instead
 * return a member of the ItemGroup held by the activity's itemGroupLazy, so those three share one
 * group.
 */
package paymentaccount;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;

import compound.ItemGroup;

import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PaymentAccountDetailsFactory extends Lambda implements Function0 {
    public final int kind;
    public final PaymentAccountDetailsActivity activity;

    public PaymentAccountDetailsFactory(PaymentAccountDetailsActivity paymentAccountDetailsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = paymentAccountDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new TextItemBase(this.activity, R.id.payment_account_title);
            case 1:
                // The cast throws ClassCastException if itemGroupLazy holds anything other than an
                // ItemGroup.
                return ((ItemGroup) this.activity.itemGroupLazy.getValue()).second;
            case 2:
                return new ItemGroup(this.activity, R.id.payment_account_names);
            case 3:
                return new ButtonItemBase(this.activity, R.id.payment_account_provider);
            case 4:
                return new ButtonItemBase(this.activity, R.id.payment_account_account);
            case 5:
                return new ViewItemBase(this.activity, R.id.payment_account_progress);
            case 6:
                return ((ItemGroup) this.activity.itemGroupLazy.getValue()).third;
            case 7:
                return ((ItemGroup) this.activity.itemGroupLazy.getValue()).first;
            // Any kind above 7, and any negative kind, lands here and yields the submit button.
            default:
                return new ButtonItemBase(this.activity, R.id.payment_account_submit);
        }
    }
}
