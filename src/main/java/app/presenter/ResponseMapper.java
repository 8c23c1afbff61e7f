package app.presenter;

import io.reactivex.rxjava3.functions.Function;

import proto.OrdersRequest;
import proto.RouteRequest;

/**
 * Takes what a server reply carries. Variant 6: a jobs history page to its jobs; 9: a route to its
 * points.
 */
public final class ResponseMapper implements Function {
    public final int variant;

    public ResponseMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object reply) {
        if (variant == 9) {
            return ((RouteRequest.Route) reply).points;
        }
        return ((OrdersRequest.Page) reply).jobs;
    }
}
