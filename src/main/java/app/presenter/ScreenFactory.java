package app.presenter;

import java.util.function.BiFunction;

import mvp.BasePresenter;

/**
 * Makes a presenter's view command from its type and value. Kind 6: the time check's
 * (app.command.TimeCheckCommand and its value).
 */
public final class ScreenFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        return new BasePresenter.Command(type, value);
    }
}
