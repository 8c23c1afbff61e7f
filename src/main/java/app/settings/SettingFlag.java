package app.settings;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A setting that is on or off; the subject holds its current value.
 */
public final class SettingFlag {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.FALSE);
}
