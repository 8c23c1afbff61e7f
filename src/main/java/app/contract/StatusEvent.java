/*
 * Pairs a StatusAction step with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class StatusEvent extends TypedEvent<StatusAction> {

    public StatusEvent(StatusAction type, Object value) {
        super(type, value);
    }
}
