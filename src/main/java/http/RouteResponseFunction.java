package http;

import api.RouteResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Reads a directions answer. Kind 4 gives the routes of an "OK" answer and fails on any other
 * status.
 */
public final class RouteResponseFunction implements Function<Object, SingleSource<Object>> {
    public final int kind;

    public RouteResponseFunction(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleSource<Object> apply(Object value) {
        RouteResponse response = (RouteResponse) value;
        if (!"OK".equals(response.status)) {
            return (SingleSource) Single.error(new IllegalStateException("Route request failed: " + response.status));
        }
        return (SingleSource) Single.just(response.routes);
    }
}
