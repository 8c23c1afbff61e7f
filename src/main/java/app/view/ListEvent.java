/*
 * A list event, such as LOAD_MORE, with a value that may be null.
 */
package app.view;

public final class ListEvent extends TypedEvent<ListEventType> {

    public ListEvent(ListEventType type, Object value) {
        super(type, value);
    }
}
