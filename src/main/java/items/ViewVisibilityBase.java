package items;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import settings.SettingsState;

import styledtext.StyledTextField;

/**
 * A text view of a screen whose look follows a SettingsState: setState gives it the text
 * appearance of textResFor, then lets applyStyle finish the look.
 */
public class ViewVisibilityBase extends ViewItemBase implements StyledTextField {

    /** kind is the variant number that the screens pass. */
    public ViewVisibilityBase(Activity activity, int id, int kind) {
        super(activity, id);
    }

    public ViewVisibilityBase(View root, int id, int kind) {
        super(root, id);
    }

    public void setState(SettingsState state) {
        int appearance = textResFor(state);
        if (appearance != 0) {
            TextViewCompat.setTextAppearance((TextView) view, appearance);
        }
        applyStyle(state);
    }

    /** As setState. */
    public void setStyle(SettingsState style) {
        setState(style);
    }

    /** The text appearance style for the state, or 0 to keep the current one. */
    public int textResFor(SettingsState state) {
        return 0;
    }

    /** Called after the appearance is set; the base item adds nothing to it. */
    public void applyStyle(SettingsState state) {
    }
}
