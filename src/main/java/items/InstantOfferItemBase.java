package items;

import android.app.Activity;

/**
 * The whole content of the instant offer screen, as one item.
 */
public class InstantOfferItemBase extends OnTheWayButtonBase {

    public InstantOfferItemBase(Activity activity) {
        super(activity, android.R.id.content);
    }
}
