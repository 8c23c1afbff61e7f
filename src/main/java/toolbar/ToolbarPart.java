/*
 * Pairs one toolbar with a role constant, and the role picks which part of that toolbar each
 * setter changes. Several parts may wrap the same toolbar and act on it separately.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

import common.Icon;

/**
 * One part of a screen's toolbar, by role: its logo, navigation icon, title, navigation button or
 * action button.
 */
public final class ToolbarPart {
    public static final int LOGO = 0;
    public static final int NAVIGATION_ICON = 1;
    public static final int TITLE = 2;
    public static final int NAVIGATION_BUTTON = 3;
    public static final int ACTION_BUTTON = 4;

    public final Toolbar toolbar;
    public final int role;

    public ToolbarPart(Toolbar toolbar, int role) {
        this.toolbar = toolbar;
        this.role = role;
    }

    /**
     * TITLE casts the value to CharSequence and LOGO casts it to Icon. Any other role casts it to
     * Icon and sets the navigation icon, so a value of the wrong type throws ClassCastException.
     */
    public void setValue(Object value) {
        if (role == TITLE) {
            toolbar.setTitle((CharSequence) value);
        } else if (role == LOGO) {
            toolbar.setLogo(((Icon) value).drawableId);
        } else {
            toolbar.setNavigationIcon(((Icon) value).drawableId);
        }
    }

    /**
     * Hiding clears the logo, title or navigation icon, and showing again does not bring it back,
     * so setValue must run again. Action buttons set every menu item's visibility both ways.
     */
    public void setVisible(boolean visible) {
        switch (role) {
            case LOGO:
                if (!visible) {
                    toolbar.setLogo(null);
                }
                return;
            case ACTION_BUTTON:
                for (int i = 0; i < toolbar.getMenu().size(); i++) {
                    toolbar.getMenu().getItem(i).setVisible(visible);
                }
                return;
            case TITLE:
                if (!visible) {
                    toolbar.setTitle(null);
                }
                return;
            default:
                if (!visible) {
                    toolbar.setNavigationIcon(null);
                }
        }
    }

    /** The navigation button runs onClick when pressed. */
    public void setOnClick(Runnable onClick) {
        // Sets the toolbar's single navigation listener, replacing any earlier one, whatever this
        // part's role.
        toolbar.setNavigationOnClickListener(view -> onClick.run());
    }
}
