package fieldviews;

import android.widget.TextView;

import inputstate.InputState;

/**
 * The value of a form field's row, shown in error when its state says so.
 */
public final class FieldInput {
    public final TextView view;

    public FieldInput(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setState(InputState state) {
        view.setError(state == InputState.ERROR ? "" : null);
    }
}
