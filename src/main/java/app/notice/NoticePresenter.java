package app.notice;

import app.confirm.ConfirmView;
import app.presenter.ViewPresenter;

import core.Storage;

/**
 * The presenter of a screen that shows the driver a notice of one kind.
 */
public final class NoticePresenter extends ViewPresenter {
    public final int kind;

    public NoticePresenter(Storage host, int kind) {
        super(host);
        this.kind = kind;
    }

    @Override
    protected Object createView() {
        return new ConfirmView(this);
    }
}
