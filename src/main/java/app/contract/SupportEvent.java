/*
 * Pairs a SupportAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class SupportEvent extends TypedEvent<SupportAction> {

    public SupportEvent(SupportAction type, Object value) {
        super(type, value);
    }
}
