package app.mappers;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import model.ActiveSession;

/**
 * Kind 27 maps a signed-in driver's state to the driver's id, if any; kind 28 passes a present one.
 */
public final class SessionFunctions implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public SessionFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return Optional.ofNullable(((ActiveSession) state).driverId);
    }

    @Override
    public boolean test(Object value) {
        return ((Optional) value).isPresent();
    }
}
