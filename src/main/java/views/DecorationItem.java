package views;

import android.view.View;
import android.widget.ImageView;

import app.presentation.form.FieldDecoration;

import com.lanviren.taxi.driver.R;

import items.OnTheWayButtonBase;

/**
 * The image of a form's image field, drawn by its decoration's kind: 1 no image yet, 2 an image
 * being taken, 3 an image that is there.
 */
public final class DecorationItem extends OnTheWayButtonBase {
    public FieldDecoration value;

    public DecorationItem(View root, int id) {
        super(root, id);
    }

    public void setValue(FieldDecoration decoration) {
        this.value = decoration;
        int drawable;
        switch (decoration.kind) {
            case 2:
                drawable = R.drawable.ic_field_busy;
                break;
            case 3:
                drawable = R.drawable.ic_field_done;
                break;
            default:
                drawable = R.drawable.ic_field_add;
        }
        ((ImageView) view).setImageResource(drawable);
    }
}
