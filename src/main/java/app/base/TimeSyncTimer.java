package app.base;

import android.os.Handler;

import app.model.TimeSyncRequest;
import app.presenter.TimeZoneCheckPresenter;
import app.timer.RetryTimer;
import app.util.SettingsStore;
import app.util.Utils;

/**
 * Kind 2, the time check screen's: asks the server for its time again, each interval (the
 * "time_sync_interval_ms" setting, 10 s unless set) while the screen shows a wrong clock. A sync
 * already under way counts as no result; the clock's update then rechecks the screen.
 */
public final class TimeSyncTimer extends RetryTimer {
    public final TimeZoneCheckPresenter presenter;
    public final SettingsStore settingsStore;
    public final int kind;

    public TimeSyncTimer(TimeZoneCheckPresenter presenter, Handler handler, SettingsStore settingsStore, int kind) {
        super(handler);
        this.presenter = presenter;
        this.settingsStore = settingsStore;
        this.kind = kind;
    }

    @Override
    protected Object attempt() {
        presenter.session.syncTime(new TimeSyncRequest(Utils.now()));
        return null;
    }

    @Override
    protected long interval() {
        return settingsStore.getLong("time_sync_interval_ms", 10000L);
    }
}
