package mappers;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Maps the values of a stream, chosen by kind.
 */
public final class StreamMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public StreamMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 9: the offers waiting now, as a list of their own. */
    @Override
    public Object apply(Object offers) {
        return new ArrayList((Collection) offers);
    }
}
