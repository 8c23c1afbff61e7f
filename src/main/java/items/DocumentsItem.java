package items;

import android.app.Activity;

/**
 * The switch of the documents screen.
 */
public final class DocumentsItem extends ViewItemBase {

    public DocumentsItem(Activity activity, int id) {
        super(activity, id);
    }
}
