package results;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Kind 29 reads the answer to a list prompt, the index of the row picked (below 0 when none was),
 * as that index or nothing.
 */
public final class ResultMapping implements Function {
    public final int kind;

    public ResultMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        int index = (Integer) input;
        return index < 0 ? Optional.empty() : Optional.of(index);
    }
}
