package prices;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.function.Function;

/**
 * Resolves the price of a list of items with its mapper; source, where there is one, emits the
 * lists to price.
 */
public final class PriceResolver {

    public final Function<List<?>, Object> mapper;
    public final Observable source;

    public PriceResolver(Function<List<?>, Object> mapper) {
        this(null, mapper);
    }

    public PriceResolver(Observable source, Function<List<?>, Object> mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
