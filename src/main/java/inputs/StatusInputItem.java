package inputs;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;

import settings.SettingsState;

/**
 * An input field that shows its state by its colour: red when wrong, green when confirmed.
 */
public final class StatusInputItem extends EditText {
    public final int normalColor;

    public StatusInputItem(Context context) {
        super(context);
        normalColor = getCurrentTextColor();
    }

    public void setState(SettingsState state) {
        setTextColor(state == SettingsState.ERROR ? Color.RED : state == SettingsState.SUCCESS ? Color.GREEN : normalColor);
    }
}
