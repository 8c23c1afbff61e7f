package session;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.functions.Function;

import proto.OrdersRequest;

/**
 * Reads a session's server reply. Variant 2: the reply to a jobs history request is its page.
 */
public final class SessionFunction implements Function {
    public final RideSessionManager session;
    public final int variant;

    public SessionFunction(RideSessionManager session, int variant) {
        this.session = session;
        this.variant = variant;
    }

    @Override
    public Object apply(Object reply) {
        return (OrdersRequest.Page) reply;
    }
}
