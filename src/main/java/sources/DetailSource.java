package sources;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of a place's details: uiStateUpdates publishes each new summary.
 */
public final class DetailSource {

    public final PublishSubject uiStateUpdates = PublishSubject.create();
}
