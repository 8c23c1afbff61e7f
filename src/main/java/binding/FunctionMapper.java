package binding;

import app.dispatch.ResponseHolder;

import java.util.function.Function;

/**
 * Turns each value of a screen's source, first passed through a function, into the event that the
 * holder binds it to.
 */
public final class FunctionMapper implements io.reactivex.rxjava3.functions.Function {
    public final ResponseHolder holder;
    public final Enum event;
    public final Function function;
    public final int kind;

    public FunctionMapper(ResponseHolder holder, Enum event, Function function, int kind) {
        this.holder = holder;
        this.event = event;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return holder.applyFunction(event, function.apply(value));
    }
}
