/*
 * Creates the instant-offer screen's items on demand; each invoke() builds a new item for the
 * activity, picked by the stored view type.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;

import items.InstantOfferItemBase;
import items.ViewItemBase;
import items.TextItemBase;
import items.ActionItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstantOfferViewFactory extends Lambda implements Function0 {
    public final DriverInstantOfferActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        switch (this.viewType) {
            case 0:
                // Unlike the other types, this item is given only the activity, with no view id.
                return new InstantOfferItemBase(this.activity);
            case 1:
                return new ViewItemBase(this.activity, R.id.instant_offer_estimation);
            case 2:
                return new TextItemBase(this.activity, R.id.instant_offer_open_estimation);
            case 3:
                return new ViewItemBase(this.activity, R.id.offer_details);
            default:
                // Any type above 3 gives the bid-price action, which, unlike the preorder screens'
                // action buttons, also gets the bid progress view's id.
                return new ActionItemBase(this.activity, R.id.instant_offer_bid_price, Integer.valueOf(R.id.instant_offer_bid_progress), 8);
        }
    }

    public InstantOfferViewFactory(DriverInstantOfferActivity driverInstantOfferActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverInstantOfferActivity;
    }
}
