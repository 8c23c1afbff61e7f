package app.widget;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text field of a presenter's screen. An edit whose result does not match pattern (when set), or
 * that brings other characters than digits while digitsOnly is true, is refused.
 */
public final class InputField extends ContentWidget {
    public final AtomicReference<String> pattern = new AtomicReference<>();
    public final AtomicReference<Boolean> digitsOnly = new AtomicReference<>(Boolean.FALSE);

    public InputField(View view) {
        super(view);
        EditText field = (EditText) view;
        field.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            String regex = pattern.get();
            boolean refused = regex != null && !result.matches(regex)
                    || Boolean.TRUE.equals(digitsOnly.get()) && !result.matches("[0-9]*");
            return refused ? dest.subSequence(dstart, dend) : null;
        }});
    }

    public void setHint(String hint) {
        EditText field = (EditText) view;
        field.setHint(hint);
        if (Boolean.TRUE.equals(digitsOnly.get())) {
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
