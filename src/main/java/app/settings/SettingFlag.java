package app.settings;

import app.config.FareConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A setting that is on or off; the subject holds its current value. The side menu shows its credit
 * item while it is on.
 */
public final class SettingFlag {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.FALSE);

    /**
     * The flag follows the driver's profiles (app.config.FareConfig, the driver's account settings
     * from the server): on while the last one gives the currency that the driver's balance is kept
     * in, so a driver who has none has no credit to see.
     */
    public Disposable follow(Observable<?> profiles) {
        return profiles.map(profile -> ((FareConfig) profile).currency != null).subscribe(subject::onNext);
    }
}
