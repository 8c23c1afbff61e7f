/*
 * Checks whether the device clock disagrees with the server clock and, if it does, tells the
 * driver whether only the time zone or the time as well is wrong. The constructor subscribes to
 * filtered server-clock updates, settings changes and time changes through PresenterConsumer kinds
 * 0 to 2. checkTimeZone closes the screen when the offset is within three minutes; otherwise it
 * restarts the retry timer and sends the error type and both formatted times. The retry action
 * starts a new time sync and shows progress; the second action opens the system time settings.
 */
package app.presenter;

import app.base.TimeSyncTimer;
import app.clock.ServerClock;
import app.command.IncorrectTimeType;
import app.command.TimeCheckCommand;
import ub.ScreenContext;
import app.di.AppComponent;
import app.domain.usecase.RideSessionManager;
import app.entity.DriverSettings;
import app.event.TimeCheckAction;
import app.event.TimeCheckEvent;
import app.model.TimeSyncRequest;
import app.screen.ScreenEvent;
import app.screen.ScreenParams;
import app.session.TimeSyncSession;
import app.timecheck.TimeCheckBinding;
import app.timer.RetryTimer;
import app.ui.Screen;
import app.ui.ScreenCallback;
import app.util.SettingsStore;
import app.util.TimeConfig;
import app.util.Utils;
import app.view.ScreenView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.Subject;

public final class TimeZoneCheckPresenter extends BaseScreenPresenter {
    /**
     * Rewritten on each checkTimeZone call and used there to choose the error type and the text of
     * the wrong time zone.
     */
    public boolean timezoneOnly;
    public final RideSessionManager session = getSession();
    /**
     * Field initializers run after the super constructor, so session and settings are read once
     * per presenter; checkTimeZone uses this stored settings object.
     */
    public final DriverSettings settings = (DriverSettings) session.settings;
    public final SettingsStore settingsStore = session.settingsStore;
    /**
     * Runs on the main handler; checkTimeZone stops it and starts it again each time the clock is
     * found wrong.
     */
    public final TimeSyncTimer timer = new TimeSyncTimer(this, Handlers.mainHandler(), settingsStore, 2);

    public TimeZoneCheckPresenter(ScreenContext screenContext) {
        super(screenContext);
        screenFactory = new ScreenFactory(6);
        Subject updates = session.serverClock.updates;
        EventPredicate predicate = new EventPredicate(20);
        // Only clock updates that pass EventPredicate reach PresenterConsumer kind 0; settings and
        // time changes are not filtered.
        Disposable clockSubscription = new ObservableFilter<>(updates, predicate).subscribe(new PresenterConsumer(this, 0));
        PresenterConsumer settingsConsumer = new PresenterConsumer(this, 1);
        Disposable settingsSubscription = session.settingsChanges.subscribe(settingsConsumer);
        PresenterConsumer timeConsumer = new PresenterConsumer(this, 2);
        this.disposables.addAll(clockSubscription, settingsSubscription, session.timeChanges.subscribe(timeConsumer));
    }

    @Override
    public final void handleEvent(ScreenEvent event) {
        // Action 0 retries the time sync, action 1 opens the time settings, and any other action
        // is ignored.
        int ordinal = ((TimeCheckAction) ((TimeCheckEvent) event).action).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                sendCommand(TimeCheckCommand.OPEN_TIME_SETTINGS);
            }
        } else {
            TimeSyncSession session = this.session;
            boolean started = session.syncTime(new TimeSyncRequest(Long.valueOf(System.currentTimeMillis())));
            // Progress is shown only when syncTime reports that a sync started.
            sendValue(TimeCheckCommand.SHOW_PROGRESS, started);
        }
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        // Nothing to inject.
    }

    public final void checkTimeZone() {
        TimeSyncSession session = this.session;
        ServerClock serverClock = session.serverClock;
        int mode = TimeConfig.mode;
        // The absolute value is taken, so a clock that is ahead and one that is behind are treated
        // alike.
        long offset = Math.abs(serverClock.offset());
        boolean onlyTimezoneWrong = true;
        // Differences above three minutes count as a wrong clock.
        int timeWrong = offset > 180000L ? 1 : 0;
        long now = Utils.now();
        DriverSettings settings = this.settings;
        if (settings != null && settings.serverTime != null) {
            long serverDrift = Math.abs(settings.serverTime.longValue() - now);
            // Only the time zone is blamed when the server clock offset and the drift from
            // settings.serverTime agree within three minutes. Example: both about 3600000 ms gives
            // a difference of 0, so the time zone is the cause. Without settings or their server
            // time this is never assumed.
            if (Math.abs(Math.abs(session.serverClock.offset()) - serverDrift) > 180000L) {
                onlyTimezoneWrong = false;
            }
        } else {
            onlyTimezoneWrong = false;
        }
        timezoneOnly = onlyTimezoneWrong;
        if (timeWrong != 0) {
            // A running timer has its pending tick removed before the reset, so repeated checks
            // never leave two ticks queued; each restart begins with three retries, no result and
            // a start time of 0.
            Long initialTime = 0L;
            RetryTimer timer = this.timer;
            if (timer.running) {
                com.appsflyer.a_2 tick = timer.tick;
                timer.handler.removeCallbacks(tick);
                timer.running = false;
            }
            String noTimezone = null;
            timer.result = null;
            timer.retriesLeft = 3;
            timer.startTime = initialTime;
            timer.start();
            // The time zone alone is blamed only when timezoneOnly is true; otherwise both time
            // and time zone are reported.
            sendValue(TimeCheckCommand.SHOW_INCORRECT_TYPE, timezoneOnly ? IncorrectTimeType.TIMEZONE : IncorrectTimeType.TIME_AND_TIMEZONE);
            if (settings != null) {
                Long serverTime = settings.serverTime;
                if (serverTime != null) {
                    // The correct time is sent only when both settings and their server time
                    // exist.
                    String correctTimezone = Utils.formatTime(serverTime);
                    sendValue(TimeCheckCommand.SHOW_CORRECT_TIMEZONE, correctTimezone);
                }
            }
            // The device's current time is shown as the wrong time zone only when timezoneOnly is
            // true; otherwise null is sent.
            sendValue(TimeCheckCommand.SHOW_INCORRECT_TIMEZONE, timezoneOnly ? Utils.formatTime(Utils.now()) : noTimezone);
        } else {
            // An offset of three minutes or less means the clock is fine, so the screen closes.
            close();
        }
    }

    @Override
    public final Screen createScreen(ScreenParams screenParams) {
        ScreenView view = new ScreenView(screenParams, 13);
        TimeCheckBinding binding = (TimeCheckBinding) view.binding;
        // The back button is hidden and also disabled, so the user can leave only by fixing the
        // time; the primary button is the retry action.
        binding.titleView.setVisible(false);
        binding.backButton.setVisible(false);
        binding.backButton.setEnabled(false);
        binding.primaryButton.setContent(view.commonStrings().retry());
        binding.secondaryButton.setContent(view.strings().timeCheckSettingsButton());
        view.setListener(new ScreenCallback(this, 5));
        return view;
    }
}
