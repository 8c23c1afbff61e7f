package prices;

import java.util.List;
import java.util.function.Function;

/**
 * Resolves the price of a list of items with its mapper.
 */
public final class PriceResolver {

    public final Function<List<?>, Object> mapper;

    public PriceResolver(Function<List<?>, Object> mapper) {
        this.mapper = mapper;
    }
}
