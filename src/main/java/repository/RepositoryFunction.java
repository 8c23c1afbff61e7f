package repository;

import domain.TopUpRequest;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a merchant's payment request to the server. Kind 2: a mobile-money request, answered with
 * the payment's reference.
 */
public final class RepositoryFunction implements Function<Object, SingleSource<Object>> {
    public final TopUpRepository repository;
    public final int kind;

    /** The wallet top-up's form: its top-up service's repository. */
    public RepositoryFunction(app.wallet.payments.WalletService service, int kind) {
        this(service.topUps, kind);
    }

    public RepositoryFunction(TopUpRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleSource<Object> apply(Object request) {
        return (SingleSource) repository.api.requestPayment((TopUpRequest) request);
    }
}
