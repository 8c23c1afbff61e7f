package updates;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of updates: subject publishes each new UpdateData.
 */
public final class UpdateSource {
    public final PublishSubject subject = PublishSubject.create();

    public Observable observe() {
        return subject;
    }
}
