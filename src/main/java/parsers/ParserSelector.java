package parsers;

import java.util.function.Function;

/**
 * Reads one value of a stored JSON object; kind 1 reads it as text.
 */
public final class ParserSelector implements Function<Object, Object> {
    public final int kind;

    public ParserSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return String.valueOf(value);
    }
}
