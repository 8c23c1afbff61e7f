package callbacks;

import io.reactivex.rxjava3.functions.Predicate;

import schedule.LocationSource;

/**
 * Callbacks shared by the main screen's parts, by kind: 15 lets through only the location updates
 * that its source takes (while it runs); 19 hands the traffic controller its screen.
 */
public final class SharedCallback implements Predicate<Object> {
    public final Object target;
    public final int kind;

    public SharedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        switch (kind) {
            default:
                return ((LocationSource) target).running;
        }
    }
}
