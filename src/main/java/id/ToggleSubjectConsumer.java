/*
 * Publishes the negation of a stored flag to a BehaviorSubject whenever a value arrives, ignoring
 * the value itself. The target's type depends on kind: kind 0 expects a PayoutStream and also
 * stores the result in its started field, and any other kind expects a CachedStore.
 */
package id;

import app.domain.usecase.PayoutStream;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import store.CachedStore;

public final class ToggleSubjectConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PayoutStream payoutStream = (PayoutStream) this.target;
                boolean enabled = !this.flag;
                // started is set before publishing, so a subscriber that reads it sees the new
                // value.
                payoutStream.started = enabled;
                ((BehaviorSubject) payoutStream.callback).onNext(Boolean.valueOf(enabled));
                return;
            default:
                boolean booleanValue = !this.flag;
                ((BehaviorSubject) ((CachedStore) this.target).stateSubject).onNext(Boolean.valueOf(booleanValue));
                return;
        }
    }

    public ToggleSubjectConsumer(int i, Object obj, boolean flag) {
        this.kind = i;
        this.target = obj;
        this.flag = flag;
    }
}
