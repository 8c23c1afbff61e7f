/*
 * An input event: an InputEventType paired with a value that may be null.
 */
package app.view;

public final class InputEvent extends TypedEvent<InputEventType> {

    public InputEvent(InputEventType type, Object value) {
        super(type, value);
    }
}
