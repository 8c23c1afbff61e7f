package inputs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import items.ViewItemBase;

import settings.SettingsState;

/**
 * A text field of a row that shows its state by its colour: red when wrong, green when confirmed,
 * its own colours otherwise.
 */
public class StatusInputItem extends ViewItemBase {
    /** The field's own colours, kept at the first change of state. */
    private ColorStateList normalColors;

    public StatusInputItem(View root, int id) {
        super(root, id);
    }

    public void setState(SettingsState state) {
        TextView text = (TextView) view;
        if (normalColors == null) {
            normalColors = text.getTextColors();
        }
        if (state == SettingsState.ERROR) {
            text.setTextColor(Color.RED);
        } else if (state == SettingsState.SUCCESS) {
            text.setTextColor(Color.GREEN);
        } else {
            text.setTextColor(normalColors);
        }
    }
}
