package checks;

import android.location.Location;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Checks of the driver's location updates: kind 5 lets through the fixes with an accuracy, kind 6
 * keeps a copy of the fix (the source reuses its object).
 */
public final class StateChecks implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public StateChecks(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value instanceof Location && ((Location) value).hasAccuracy();
    }

    @Override
    public Object apply(Object value) {
        return new Location((Location) value);
    }
}
