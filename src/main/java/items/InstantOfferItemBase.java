package items;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

/**
 * The bid button of the instant offer screen, which has the one.
 */
public class InstantOfferItemBase extends OnTheWayButtonBase {

    public InstantOfferItemBase(Activity activity) {
        super(activity, R.id.instant_offer_bid);
    }
}
