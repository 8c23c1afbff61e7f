package wallets;

import domain.TopUpRequest;

import io.reactivex.rxjava3.functions.Function;

import util.DataPair;

/**
 * The result type is the one the stream asks for. Kinds 8, 9 and 10 pay a merchant's request with an e-wallet client (GoPay, Zain Cash, Dana).
 * Kind 5 pairs the offered top-up methods with the providers' settings they need.
 */
public final class WalletFunction<R> implements Function<Object, R> {
    public final Object target;
    public final int kind;

    public WalletFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        switch (kind) {
            case 5:
                return (R) new DataPair(value, target);
            default:
                return (R) ((WalletClient) target).pay((TopUpRequest) value);
        }
    }
}
