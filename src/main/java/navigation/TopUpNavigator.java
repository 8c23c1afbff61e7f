package navigation;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Leaves the top-up screen once a top-up is done; the wallet screen listens on completions.
 */
public final class TopUpNavigator {
    public final PublishSubject<Boolean> completions = PublishSubject.create();

    public void onTopUpCompleted() {
        completions.onNext(Boolean.TRUE);
    }
}
