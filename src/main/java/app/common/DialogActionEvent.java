/*
 * Pairs a DialogAction kind with an untyped value as a TypedEvent.
 */
package app.common;

import app.view.TypedEvent;

public final class DialogActionEvent extends TypedEvent<DialogAction> {

    public DialogActionEvent(DialogAction type, Object value) {
        super(type, value);
    }
}
