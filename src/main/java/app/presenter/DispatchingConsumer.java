package app.presenter;

import address.AddressResolver;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 18 keeps what a location resolved into (its addresses, nearest first) as the latest one and
 * publishes it.
 */
public final class DispatchingConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public DispatchingConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AddressResolver resolver = (AddressResolver) target;
        resolver.lastAddress = value;
        resolver.addresses.onNext(value);
    }
}
