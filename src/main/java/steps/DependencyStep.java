package steps;

import di.Dependencies;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import model.RefreshRequest;
import model.RefreshResponse;

import protocol.Message;

import wrappers.AddressWrapper;

/**
 * The steps of loading the user's data: 0 the user, 1 the request for the user's data, 2 sending
 * it, 3 keeping only an answer that carries the data.
 */
public final class DependencyStep implements Function {
    public final Dependencies dependencies;
    public final int step;

    public DependencyStep(Dependencies dependencies, int step) {
        this.dependencies = dependencies;
        this.step = step;
    }

    @Override
    public Object apply(Object value) {
        switch (step) {
            case 0:
                return ((AddressWrapper) value).address;
            case 1:
                RefreshRequest request = new RefreshRequest();
                request.address = (model.Address) value;
                return request;
            case 2:
                return dependencies.session.sendTracked((Message) value);
            default:
                return value instanceof RefreshResponse && ((RefreshResponse) value).payload != null ? Maybe.just(value) : Maybe.empty();
        }
    }
}
