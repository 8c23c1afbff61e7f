package interactor;

import app.presenter.SendMessageScreen;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the answer of a screen that the driver interactor opened for it. Kind 8: the send-money
 * screen's answer, whether the money was sent.
 */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return ((SendMessageScreen) answer).sent;
    }
}
