package app.functions;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import model.ActiveSession;

/**
 * Kind 9 maps a signed-in driver's state to the driver's zone, if any; kind 10 passes a present one.
 */
public final class OrderFunctions implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public OrderFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return Optional.ofNullable(((ActiveSession) state).zone);
    }

    @Override
    public boolean test(Object value) {
        return ((Optional) value).isPresent();
    }
}
