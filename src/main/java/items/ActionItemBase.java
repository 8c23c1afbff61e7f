package items;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * An action view of a screen, with an optional second view (given by its id, or null) that is
 * shown and hidden with it, and an optional listener that hears each change of its visibility.
 */
public class ActionItemBase extends ViewItemBase {

    public final View secondaryView;
    public final Function1<Boolean, ?> visibilityListener;

    /** kind is the variant number that the screens' factories pass. */
    public ActionItemBase(Activity activity, int id, Integer secondaryId, int kind) {
        this(activity, id, secondaryId, (Function1<Boolean, ?>) null);
    }

    public ActionItemBase(Activity activity, int id, Integer secondaryId, Function1<Boolean, ?> visibilityListener) {
        super(activity, id);
        this.secondaryView = secondaryId == null ? null : activity.findViewById(secondaryId);
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (secondaryView != null) {
            secondaryView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visibilityListener != null) {
            visibilityListener.invoke(visible);
        }
    }
}
