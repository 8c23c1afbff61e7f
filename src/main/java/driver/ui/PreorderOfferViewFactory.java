/*
 * Creates the preorder-offer screen's items on demand; each invoke() builds a new item bound to
 * one view id, picked by the stored view type.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;

import items.ActionItemBase;
import items.ViewItemBase;
import items.TextItemBase;
import items.LabelItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreorderOfferViewFactory extends Lambda implements Function0 {
    public final DriverPreorderOfferActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // Types 0 and 1 use the same view ids as the assigned-preorder screen; 3 and any other
        // value give the label.
        switch (this.viewType) {
            case 0:
                // Passes no progress view id, where the instant-offer bid action passes one.
                return new ActionItemBase(this.activity, R.id.offer_action_button, (Integer) null, 12);
            case 1:
                return new ViewItemBase(this.activity, R.id.offer_details);
            case 2:
                return new TextItemBase(this.activity, R.id.preorder_offer_text);
            default:
                return new LabelItemBase(this.activity, R.id.preorder_offer_label);
        }
    }

    public PreorderOfferViewFactory(DriverPreorderOfferActivity driverPreorderOfferActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverPreorderOfferActivity;
    }
}
