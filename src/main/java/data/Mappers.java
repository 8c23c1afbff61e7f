package data;

import java.util.function.Function;

import quotes.Quote;

/**
 * Kind 16 takes a quote's price line, which may be absent.
 */
public final class Mappers implements Function<Object, Object> {

    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((Quote) value).line;
    }
}
