package listing;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The list of channels on the channel selection screen, found by its id.
 */
public final class ChannelList extends OnTheWayButtonBase {

    public ChannelList(Activity activity, int id) {
        super(activity, id);
    }
}
