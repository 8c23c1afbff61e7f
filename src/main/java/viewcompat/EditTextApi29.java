package viewcompat;

import android.widget.EditText;

/**
 * Settings that need API 29.
 */
public final class EditTextApi29 {

    private EditTextApi29() {
    }

    /**
     * The field draws no cursor.
     */
    public static void applyTo(EditText editText) {
        editText.setTextCursorDrawable(null);
    }
}
