package app.bridge;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether a bridge step is active; its screen follows active.
 */
public final class BridgeState {
    public final BehaviorSubject<Boolean> active = BehaviorSubject.createDefault(false);

    public void setActive(boolean active) {
        this.active.onNext(active);
    }
}
