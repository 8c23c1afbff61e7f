package app.presenter;

import io.reactivex.rxjava3.functions.Function;

import proto.OrdersRequest;

/**
 * Takes what a server reply carries. Variant 6: a jobs history page to its jobs.
 */
public final class ResponseMapper implements Function {
    public final int variant;

    public ResponseMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object reply) {
        return ((OrdersRequest.Page) reply).jobs;
    }
}
