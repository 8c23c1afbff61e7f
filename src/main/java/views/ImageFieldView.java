package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presentation.form.TextFieldView;

import com.lanviren.taxi.driver.R;

import items.ViewItemBase;

/**
 * The row of a form's image field: its title, the required-field note under it, and the image
 * decoration that tells whether the image is missing, being taken or there.
 */
public final class ImageFieldView implements TextFieldView {
    public final View root;
    public final ViewItemBase title;
    public final ViewItemBase subtitle;
    public final DecorationItem decoration;

    public ImageFieldView(View root) {
        this.root = root;
        this.title = new ViewItemBase(root, R.id.form_field_title);
        this.subtitle = new ViewItemBase(root, R.id.form_field_subtitle);
        this.decoration = new DecorationItem(root, R.id.form_field_image);
    }

    public static ImageFieldView create(ViewGroup parent) {
        return new ImageFieldView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_image_field, parent, false));
    }
}
