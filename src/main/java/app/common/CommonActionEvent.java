/*
 * Pairs a CommonAction kind with an untyped value as a TypedEvent.
 */
package app.common;

import app.view.TypedEvent;

public final class CommonActionEvent extends TypedEvent<CommonAction> {

    public CommonActionEvent(CommonAction type, Object value) {
        super(type, value);
    }
}
