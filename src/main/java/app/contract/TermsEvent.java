/*
 * Pairs a TermsAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class TermsEvent extends TypedEvent<TermsAction> {

    public TermsEvent(TermsAction type, Object value) {
        super(type, value);
    }
}
