package binding;

import app.dispatch.ResponseHolder;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns each value of a screen's source into the event that the holder binds it to. The kind
 * names the source it is built for: 1 an action run first, 2 any stream, 5 a toggle, 7 an action;
 * each hands its value on unchanged.
 */
public class EventMapper implements Function {
    public final ResponseHolder holder;
    public final Enum event;
    public final int kind;

    public EventMapper(ResponseHolder holder, Enum event, int kind) {
        this.holder = holder;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return holder.applyFunction(event, value);
    }
}
