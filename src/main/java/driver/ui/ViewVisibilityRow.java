/*
 * Status row whose text style follows a SettingsState, with visibility applied to the whole row
 * view, not just the text.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;
import android.view.View;

import items.ViewVisibilityBase;
import settings.SettingsState;

public final class ViewVisibilityRow extends ViewVisibilityBase {
    public final View rootView;

    @Override
    public final int textResFor(SettingsState settingsState) {
        int ordinal = settingsState.ordinal();
        // Ordinals 0 and 1 share the normal style, 2 gets the error style, and any other ordinal
        // returns 0.
        if (ordinal == 0 || ordinal == 1) {
            return R.style.TextAppearance_StatusRow;
        }
        if (ordinal != 2) {
            return 0;
        }
        return R.style.TextAppearance_StatusRow_Error;
    }

    @Override
    public final void setVisible(boolean visible) {
        // GONE, so a hidden row takes no layout space.
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ViewVisibilityRow(Activity activity, View view) {
        super(activity, R.id.status_row_text, 1);
        this.rootView = view;
    }
}
