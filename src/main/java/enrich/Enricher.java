package enrich;

import catalog.ProductDetails;

import java.util.Map;
import java.util.function.Function;

import quotes.Quote;

/**
 * Kind 4 attaches the store's entry for the product to the quote's line, as its extra.
 */
public final class Enricher implements Function<Object, Object> {

    public final int kind;
    public final ProductDetails details;
    public final Map<String, Object> entries;

    public Enricher(int kind, ProductDetails details, Map<String, Object> entries) {
        this.kind = kind;
        this.details = details;
        this.entries = entries;
    }

    @Override
    public Object apply(Object value) {
        Quote quote = (Quote) value;
        if (quote.line != null && entries != null) {
            quote.line.extra = entries.get(details.id);
        }
        return quote;
    }
}
