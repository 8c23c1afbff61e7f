package events;

/**
 * The documents screen's own events: the action button (edit, or save in edit mode), and a
 * request to edit (its payload tells whether editing may start).
 */
public enum DocumentsEventKind {
    ACTION,
    EDIT
}
