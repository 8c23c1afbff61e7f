package styledtext;

import settings.SettingsState;

/**
 * A text of a row whose look follows a SettingsState.
 */
public interface StyledTextField {

    void setText(CharSequence text);

    void setStyle(SettingsState style);
}
