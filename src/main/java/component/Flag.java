package component;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * An on/off state of a component (loading, locked) that its view follows; off at first.
 */
public final class Flag {
    public final BehaviorSubject<Boolean> values = BehaviorSubject.createDefault(false);

    public void set(Boolean on) {
        values.onNext(on);
    }
}
