package app.bridge;

import presentation.FlowHandle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A bridge flow: the handle of the step it waits on, whether it finished, and the completable
 * that its starter waits on.
 */
public final class BridgeFlow {
    public final CompletableSubject done = CompletableSubject.create();
    public final BehaviorSubject<Boolean> finishedState = BehaviorSubject.createDefault(false);
    public FlowHandle handle;
    public boolean finished;

    public CompletableSubject flow() {
        return done;
    }

    public void update() {
        finishedState.onNext(finished);
    }
}
