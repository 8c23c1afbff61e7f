package app.presenter;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Mappers of the side menu's sources to Optionals: variant 18 the session's result, variant 16 the
 * session's ready value as an update that waits: only true is one (the session's refresh signal is
 * not).
 */
public final class MenuFunctions implements Function<Object, Optional<?>> {
    public final int variant;

    public MenuFunctions(int variant) {
        this.variant = variant;
    }

    @Override
    public Optional<?> apply(Object value) {
        switch (variant) {
            case 16:
                return Boolean.TRUE.equals(value) ? Optional.of(value) : Optional.empty();
            default:
                return Optional.ofNullable(value);
        }
    }
}
