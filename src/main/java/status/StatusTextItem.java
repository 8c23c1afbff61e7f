package status;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import settings.SettingsState;

/**
 * A text that shows its state by its colour: red when wrong, green when confirmed.
 */
public final class StatusTextItem extends TextView {
    public final int normalColor;

    public StatusTextItem(Context context) {
        super(context);
        normalColor = getCurrentTextColor();
    }

    public void setState(SettingsState state) {
        setTextColor(state == SettingsState.ERROR ? Color.RED : state == SettingsState.SUCCESS ? Color.GREEN : normalColor);
    }
}
