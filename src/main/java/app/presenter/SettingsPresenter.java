package app.presenter;

import app.data.action.ScreenTransition;
import app.di.AppComponent;

import model.ActiveSession;

import ub.ScreenContext;

/**
 * The presenter of the driver's vehicle screen, opened from the profile menu: it shows the vehicle
 * of the session's driver (the session's state, as the server last sent it). hasSubscription says
 * whether the driver has a subscription. direction is the way its screen slides in.
 */
public final class SettingsPresenter extends BaseScreenPresenter {
    public final boolean hasSubscription;
    public ScreenTransition direction;

    /** What the screen shows: SHOW_VEHICLE with the driver's model.Vehicle, null while the driver has none. */
    public enum VehicleCommand {
        SHOW_VEHICLE
    }

    public SettingsPresenter(ScreenContext context, boolean hasSubscription) {
        super(context);
        this.hasSubscription = hasSubscription;
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // The screen reads only the session that its context gives.
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(host.sessionStateSubject.subscribe(state -> sendValue(VehicleCommand.SHOW_VEHICLE, ((ActiveSession) state).vehicle)));
    }
}
