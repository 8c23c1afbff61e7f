package ui;

import android.widget.TextView;

/**
 * A text input that takes at most maxLength characters.
 */
public final class LimitedTextInput {
    public final int maxLength;
    public final View view;

    public LimitedTextInput(int maxLength, TextView textInput) {
        this.maxLength = maxLength;
        this.view = new View(textInput);
    }

    /** The input's views. */
    public static final class View {
        public final TextView textInput;

        public View(TextView textInput) {
            this.textInput = textInput;
        }
    }
}
