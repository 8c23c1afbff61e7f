package userinfo;

import android.app.Activity;

import app.widget.InputWidget;

/**
 * The three fields of the driver's details screen that are filled in together for the emergency
 * phone: the region, its code and the number.
 */
public final class UserInfoFields {
    public final InputWidget primary;
    public final InputWidget secondary;
    public final InputWidget tertiary;

    public UserInfoFields(Activity activity, int primaryId, int secondaryId, int tertiaryId) {
        this.primary = new InputWidget(activity, primaryId);
        this.secondary = new InputWidget(activity, secondaryId);
        this.tertiary = new InputWidget(activity, tertiaryId);
    }
}
