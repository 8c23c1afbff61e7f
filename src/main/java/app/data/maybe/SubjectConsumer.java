/*
 * Forwards a result into a MaybeSubject. Type 0 passes a CallResponse and any type other than 0 or
 * 1 passes a RefreshResponse as the success value; type 1 passes the Throwable as the error.
 * retryPending uses it to feed a resent call's outcome to the caller waiting on the subject.
 */
package app.data.maybe;

import model.CallResponse;
import model.RefreshResponse;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

public final class SubjectConsumer implements Consumer {
    public final int type;
    public final MaybeSubject subject;

    public SubjectConsumer(MaybeSubject maybeSubject, int type) {
        this.type = type;
        this.subject = maybeSubject;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.subject.onSuccess((CallResponse) obj);
                return;
            case 1:
                this.subject.onError((Throwable) obj);
                return;
            default:
                this.subject.onSuccess((RefreshResponse) obj);
                return;
        }
    }
}
