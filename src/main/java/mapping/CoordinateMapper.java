package mapping;

import common.OfferEvent;

import io.reactivex.rxjava3.functions.Function;

import model.ConfigSnapshot;

/**
 * Kind 27: pairs a worked-out route with the position that it was worked out from.
 */
public final class CoordinateMapper implements Function<Object, Object> {
    public final ConfigSnapshot position;
    public final int kind;

    public CoordinateMapper(ConfigSnapshot position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object apply(Object route) {
        return new OfferEvent(route, position);
    }
}
