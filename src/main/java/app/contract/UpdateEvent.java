/*
 * Pairs an UpdateAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class UpdateEvent extends TypedEvent<UpdateAction> {

    public UpdateEvent(UpdateAction type, Object value) {
        super(type, value);
    }
}
