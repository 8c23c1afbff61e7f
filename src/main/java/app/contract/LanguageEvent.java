/*
 * Pairs a LanguageAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class LanguageEvent extends TypedEvent<LanguageAction> {

    public LanguageEvent(LanguageAction type, Object value) {
        super(type, value);
    }
}
