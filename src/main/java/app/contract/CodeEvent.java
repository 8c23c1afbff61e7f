/*
 * Pairs a CodeAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class CodeEvent extends TypedEvent<CodeAction> {

    public CodeEvent(CodeAction type, Object value) {
        super(type, value);
    }
}
