/*
 * Finds a toolbar through the base class and exposes it as five role parts, plus a direct title
 * setter.
 */
package toolbar;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import items.OnTheWayButtonBase;

/**
 * The toolbar of a screen.
 */
public class ToolbarView extends OnTheWayButtonBase {

    public ToolbarView(Activity activity, int id) {
        super(activity, id);
    }

    /** The toolbar found in a screen's root view. */
    public ToolbarView(View root, int id) {
        super(root, id);
    }

    /**
     * These initializers run after super returns, so view is already set. Each part casts it to
     * Toolbar, so an id naming another view type fails at construction.
     */
    public final ToolbarPart logo = new ToolbarPart((Toolbar) view, ToolbarPart.LOGO);
    public final ToolbarPart navigationIcon = new ToolbarPart((Toolbar) view, ToolbarPart.NAVIGATION_ICON);
    public final ToolbarPart title = new ToolbarPart((Toolbar) view, ToolbarPart.TITLE);
    public final ToolbarPart navigationButton = new ToolbarPart((Toolbar) view, ToolbarPart.NAVIGATION_BUTTON);
    public final ToolbarPart actionButton = new ToolbarPart((Toolbar) view, ToolbarPart.ACTION_BUTTON);

    /**
     * Has the same effect as title.setValue with a CharSequence.
     */
    public void setTitle(CharSequence title) {
        ((Toolbar) view).setTitle(title);
    }
}
