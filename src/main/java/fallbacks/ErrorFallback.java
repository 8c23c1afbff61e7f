package fallbacks;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Kind 26: a failed lookup of the driver's location gives no location (an empty Optional). */
public final class ErrorFallback implements Function<Throwable, Object> {
    public final int kind;

    public ErrorFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Throwable error) {
        return Optional.empty();
    }
}
