package app.presenter;

import app.screen.ScreenParams;

import java.util.function.BiFunction;

/**
 * Makes a presenter's screen from its params. Kind 6: the time check screen.
 */
public final class ScreenFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object presenter, Object params) {
        return ((TimeZoneCheckPresenter) presenter).createScreen((ScreenParams) params);
    }
}
