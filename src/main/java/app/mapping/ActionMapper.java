package app.mapping;

import app.action.FormAction;
import app.action.FormActionRequest;

import java.util.function.BiFunction;

/**
 * Turns a screen's event and its value into the request that the screen's flow receives. Kind 23
 * makes the identity form's requests.
 */
public final class ActionMapper implements BiFunction {
    public final int kind;

    public ActionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object event, Object value) {
        return new FormActionRequest((FormAction) event, value);
    }
}
