/*
 * Pairs an EmailAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class EmailEvent extends TypedEvent<EmailAction> {

    public EmailEvent(EmailAction type, Object value) {
        super(type, value);
    }
}
