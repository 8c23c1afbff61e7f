package items;

import android.app.Activity;
import android.view.View;

/**
 * An action view of a screen, with an optional second view (given by its id, or null) that is
 * shown and hidden with it.
 */
public class ActionItemBase extends ViewItemBase {

    public final View secondaryView;

    /** kind is the variant number that the screens' factories pass. */
    public ActionItemBase(Activity activity, int id, Integer secondaryId, int kind) {
        super(activity, id);
        this.secondaryView = secondaryId == null ? null : activity.findViewById(secondaryId);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (secondaryView != null) {
            secondaryView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
