package input;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import items.OnTheWayButtonBase;

/**
 * A text field of a screen with its floating label.
 */
public final class TextInput extends OnTheWayButtonBase {

    public TextInput(View root, int id) {
        super(root, id);
    }

    public void setLabel(String label) {
        ((TextInputLayout) view).setHint(label);
    }

    /** One of InputType's values, such as the class and variation of the text. */
    public void setInputType(int inputType) {
        ((TextInputLayout) view).getEditText().setInputType(inputType);
    }
}
