package offers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * 15: a list of offers to its first (empty for none); 16: that offer (an order of the driver's, as
 * usecase.OfferUseCase holds them) as a Maybe of it.
 */
public final class OfferFunction implements Function<Object, MaybeSource<Object>> {
    public final int kind;

    public OfferFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        if (kind == 15) {
            List<?> list = (List<?>) value;
            return list.isEmpty() ? Maybe.empty() : Maybe.just(list.get(0));
        }
        return Maybe.just(value);
    }
}
