/*
 * A screen event of app.view: a ViewEventType and a value that may be null.
 */
package app.view;

public final class ViewEvent extends TypedEvent<ViewEventType> {

    public ViewEvent(ViewEventType type, Object value) {
        super(type, value);
    }
}
