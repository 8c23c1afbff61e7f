package functions;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Functions of the main screen's streams, by kind: 24 (BiFunction) the stored and the cached offers
 * as one list; 25 an offer (entity.Offer, as the offers' actions emit it) still offered, none
 * having taken it from the driver; 26 a status that is known; 27 notifications that are off;
 * 29 the statistics, when there are any.
 */
public final class SharedFunctions implements BiFunction<Object, Object, Object>, Predicate<Object>, Function<Object, Optional<?>> {
    public final int kind;

    public SharedFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object stored, Object cached) {
        List<Object> offers = new ArrayList<>((Collection<?>) stored);
        for (Object offer : (Collection<?>) cached) {
            if (!offers.contains(offer)) {
                offers.add(offer);
            }
        }
        return offers;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 25:
                return ((entity.Offer) value).disposal == null;
            case 27:
                return Boolean.FALSE.equals(value);
            default:
                return value != null;
        }
    }

    @Override
    public Optional<?> apply(Object statistics) {
        return Optional.ofNullable(statistics);
    }
}
