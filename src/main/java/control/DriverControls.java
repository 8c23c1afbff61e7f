package control;

import app.factory.FeatureComponent;

import data.DriversControlService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The main screen's control of the drivers' map: whether it is on, and whether a switch is under
 * way. As the module of the session's screens (the main screen's among them) it is their feature
 * module, whose navigator is the interactor that opens the main screen's pages.
 */
public final class DriverControls extends feature.FeatureModule {
    public Object enabledState;
    public Object loadingState;
    public Object service;
    public Object settings;

    public FeatureComponent channelsInteractor() {
        return navigator();
    }

    /** Switches the control; loading is on while the switch is under way. */
    public Completable setEnabled(boolean enabled) {
        BehaviorSubject<Boolean> loading = (BehaviorSubject<Boolean>) loadingState;
        return Completable.defer(() -> {
            loading.onNext(true);
            return ((DriversControlService) service).setEnabled(enabled)
                    .doOnComplete(() -> ((BehaviorSubject<Boolean>) enabledState).onNext(enabled))
                    .doFinally(() -> loading.onNext(false));
        });
    }
}
