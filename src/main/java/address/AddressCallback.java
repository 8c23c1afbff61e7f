package address;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Steps of resolving a location. Kind 2 gives the nearest of the addresses found, if any. Kind 3
 * logs a geocoding error and ends with no address.
 */
public final class AddressCallback implements Function<Object, MaybeSource<Object>> {
    public final AddressResolver resolver;
    public final int kind;

    public AddressCallback(AddressResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        switch (kind) {
            case 2: {
                List<?> found = (List<?>) value;
                return found.isEmpty() ? Maybe.empty() : Maybe.just(found.get(0));
            }
            default:
                resolver.logger.error("Can't resolve the address.", (Throwable) value);
                return Maybe.empty();
        }
    }
}
