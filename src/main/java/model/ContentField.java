package model;

import components.ContentComponent;

import java.util.function.Function;

/**
 * The content of a screen model.
 */
public final class ContentField extends ContentComponent {

    public ContentField(Object owner, Function selector) {
        super(owner, selector);
    }
}
