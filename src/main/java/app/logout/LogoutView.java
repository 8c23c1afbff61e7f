package app.logout;

import app.confirm.ConfirmView;
import app.presenter.ViewPresenter;

/**
 * The screen that tells the driver about logging out: a confirm screen whose message is the
 * logout's.
 */
public final class LogoutView extends ConfirmView {

    public LogoutView(ViewPresenter presenter) {
        super(presenter);
    }
}
