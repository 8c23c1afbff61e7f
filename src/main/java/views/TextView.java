/*
 * Wraps an inflated form-field row so the form can reach its single text input: create inflates
 * the row for a parent, and the constructor binds the input by its view id.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presentation.form.EditableFieldView;

import com.lanviren.taxi.driver.R;

/**
 * The row of a form's text field: one text input.
 */
public final class TextView implements EditableFieldView {
    public final View root;
    public final EditableText input;

    public TextView(View root) {
        this.root = root;
        this.input = new EditableText(root, R.id.form_field_input);
    }

    public static TextView create(ViewGroup parent) {
        // Inflates with attachToRoot false, so the caller must add the row to its parent itself.
        return new TextView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_text_field, parent, false));
    }
}
