/*
 * Pairs a PhoneAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class PhoneEvent extends TypedEvent<PhoneAction> {

    public PhoneEvent(PhoneAction type, Object value) {
        super(type, value);
    }
}
