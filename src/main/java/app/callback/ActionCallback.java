package app.callback;

import app.host.ScreenResult;

import java.util.function.Function;

/**
 * Kind 24 is the logout screen's answer: whichever button the driver pressed, the screen closes
 * with nothing chosen.
 */
public final class ActionCallback implements Function {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object button) {
        return new ScreenResult(null);
    }
}
