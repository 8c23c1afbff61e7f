package app.logout;

import app.presenter.ViewPresenter;

import core.Storage;

/**
 * The presenter of the screen that tells the driver about logging out.
 */
public final class LogoutPresenter extends ViewPresenter {

    public LogoutPresenter(Storage host) {
        super(host);
    }

    @Override
    protected Object createView() {
        return new LogoutView(this);
    }
}
