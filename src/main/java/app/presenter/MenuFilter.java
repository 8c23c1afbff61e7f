package app.presenter;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of DriverMenuPresenter's streams; kind 5 lets only a confirmation (true) through.
 */
public final class MenuFilter implements Predicate<Object> {
    public final int kind;

    public MenuFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            default:
                return Boolean.TRUE.equals(value);
        }
    }
}
