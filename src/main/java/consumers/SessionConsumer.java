package consumers;

import app.presenter.BaseScreenPresenter;

import io.reactivex.rxjava3.functions.Consumer;

import model.DriverProfile;

import session.Session;

import settings.SettingKey;

/**
 * Follows a session's changes for a screen. Kind 5: each changed setting reaches the screen's
 * presenter, which first takes the session's driver profile again.
 */
public final class SessionConsumer implements Consumer {
    public final int kind;
    public final BaseScreenPresenter presenter;
    public final Session session;

    public SessionConsumer(int kind, BaseScreenPresenter presenter, Session session) {
        this.kind = kind;
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public void accept(Object key) {
        presenter.driverProfile = (DriverProfile) session.profile;
        presenter.onSettingChanged((SettingKey) key);
    }
}
