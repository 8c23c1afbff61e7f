package app.common;

import java.util.function.Function;

/**
 * Turns a focus change of an input into the payload of its event. Kind 12 hands on whether the
 * input now has the focus; anything but a Boolean throws ClassCastException.
 */
public final class FocusEventMapper implements Function {
    public final int kind;

    public FocusEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object focusChange) {
        return (Boolean) focusChange;
    }
}
