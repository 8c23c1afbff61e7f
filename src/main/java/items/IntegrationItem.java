package items;

import android.app.Activity;

/**
 * The title of a partner's page.
 */
public final class IntegrationItem extends TextItemBase {

    public IntegrationItem(Activity activity, int id) {
        super(activity, id);
    }
}
