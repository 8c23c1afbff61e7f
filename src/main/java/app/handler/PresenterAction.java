package app.handler;

import app.host.ScreenResult;
import app.notice.NoticePresenter;
import app.presenter.ViewPresenter;

import java.util.function.Function;

/**
 * Kind 3 is a notice screen's answer: whichever button the driver pressed, the screen closes with
 * the kind of the notice that the driver has read. The presenter must be a NoticePresenter.
 */
public final class PresenterAction implements Function {
    public final ViewPresenter presenter;
    public final int kind;

    public PresenterAction(ViewPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object button) {
        return new ScreenResult(((NoticePresenter) presenter).kind);
    }
}
