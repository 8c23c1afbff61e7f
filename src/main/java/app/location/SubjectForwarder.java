/*
 * Pushes each received item unchanged into a Subject. Kind 0 expects an Optional, which is how
 * SelectionTracker uses it. Any other kind expects a SessionEvent, which is how ActionSync
 * forwards reject results. A wrong item type throws ClassCastException before anything is emitted.
 */
package app.location;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import entity.SessionEvent;

public final class SubjectForwarder implements Consumer<Object> {
    public final int kind;
    public final Subject target;

    @Override
    public final void accept(Object p) {
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) p;
                this.target.onNext(optional);
                break;
            default:
                SessionEvent session = (SessionEvent) p;
                this.target.onNext(session);
                break;
        }
    }

    public SubjectForwarder(Subject target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
