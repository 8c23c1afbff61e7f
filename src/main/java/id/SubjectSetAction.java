/*
 * On run, publishes the stored flag to the store's state subject, then true to its ready subject.
 */
package id;

import store.CachedStore;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SubjectSetAction implements Action {
    public final CachedStore subjectHolder;
    public final boolean flag;

    public SubjectSetAction(CachedStore cachedStore, boolean z) {
        this.subjectHolder = cachedStore;
        this.flag = z;
    }

    @Override
    public final void run() {
        BehaviorSubject behaviorSubject = (BehaviorSubject) this.subjectHolder.stateSubject;
        Boolean valueOf = Boolean.valueOf(this.flag);
        // State is set before ready, so a listener reacting to ready already finds the new state
        // as the subject's latest value.
        behaviorSubject.onNext(valueOf);
        ((BehaviorSubject) this.subjectHolder.readySubject).onNext(Boolean.TRUE);
    }
}
