package network;

import io.reactivex.rxjava3.functions.Function;

import model.ServerResponse;

import session.SessionError;

/**
 * The answer to an address change (kind 0 the primary address, 2 another one): a refusal fails.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final ApiClient client;
    public final int kind;

    public ResponseMapper(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) throws Throwable {
        if (response instanceof ServerResponse && ((ServerResponse) response).code != 0) {
            throw new SessionError(4);
        }
        return response;
    }
}
