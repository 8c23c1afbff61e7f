package textfields;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A group that holds one text field: the field's layout, its input and its icons once added.
 */
public final class TextFieldGroup extends LinearLayout {
    public final AtomicReference<TextFieldLayout> fieldLayout = new AtomicReference<>();
    public final AtomicReference<View> inputView = new AtomicReference<>();
    public final AtomicReference<View> startIconView = new AtomicReference<>();
    public final AtomicReference<View> endIconView = new AtomicReference<>();

    public TextFieldGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
