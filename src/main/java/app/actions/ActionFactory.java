package app.actions;

import app.flow.FlowEvent;

import java.util.function.BiFunction;

/**
 * Builds what a presenter sends to its screen from a type and a value. Kind 7, a plain flow
 * step's: a FlowEvent of the type (an enum constant) and the value.
 */
public final class ActionFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        return new FlowEvent((Enum) type, value);
    }
}
