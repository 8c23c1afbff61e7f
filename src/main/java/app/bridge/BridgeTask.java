package app.bridge;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A bridge step's task: while busy its screen shows progress; update tells the screen.
 */
public final class BridgeTask {
    public final BehaviorSubject<Boolean> busyState = BehaviorSubject.createDefault(false);
    public boolean busy;

    public void update() {
        busyState.onNext(busy);
    }
}
