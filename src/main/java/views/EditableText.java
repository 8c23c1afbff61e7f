package views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Objects;
import java.util.function.Consumer;

import items.OnTheWayButtonBase;

/**
 * A text input of a list row. The user's edits go to changeHandler (texts set through setValue do
 * not); the keyboard's done key runs the callback.
 */
public final class EditableText extends OnTheWayButtonBase implements TextWatcher {
    public Consumer<String> changeHandler;
    public boolean settingValue;

    public EditableText(View root, int id) {
        super(root, id);
        ((EditText) view).addTextChangedListener(this);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void setHint(String hint) {
        ((EditText) view).setHint(hint);
    }

    /** Leaves the input as it is when it already shows the text, so the cursor stays. */
    public void setValue(String text) {
        EditText editText = (EditText) view;
        if (!Objects.equals(editText.getText().toString(), text == null ? "" : text)) {
            settingValue = true;
            editText.setText(text);
            settingValue = false;
        }
    }

    public void setError(String error) {
        ((EditText) view).setError(error);
    }

    public void setCallback(Runnable callback) {
        ((EditText) view).setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.run();
                return true;
            }
            return false;
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!settingValue && changeHandler != null) {
            changeHandler.accept(s.toString());
        }
    }
}
