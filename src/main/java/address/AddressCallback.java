package address;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Handles the errors of resolving a location into its addresses. Kind 2 logs a geocoding error
 * (the lookup then ends with no addresses); kind 3 logs an error of keeping the addresses found
 * and ends with none.
 */
public final class AddressCallback implements Consumer<Throwable>, Function<Throwable, MaybeSource<List<String>>> {
    public final AddressResolver resolver;
    public final int kind;

    public AddressCallback(AddressResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        resolver.logger.error("Can't resolve the address.", error);
    }

    @Override
    public MaybeSource<List<String>> apply(Throwable error) {
        resolver.logger.error("Can't keep the address.", error);
        return Maybe.empty();
    }
}
