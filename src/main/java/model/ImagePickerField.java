package model;

import components.ProgressComponent;

import java.util.function.Function;

/**
 * The image picker of a screen model.
 */
public final class ImagePickerField extends ProgressComponent {

    public ImagePickerField(Object owner, Function selector) {
        super(owner, selector);
    }
}
