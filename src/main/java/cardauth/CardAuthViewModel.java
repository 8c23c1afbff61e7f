package cardauth;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The state of a card's 3-D Secure screen: events publishes each step of the check.
 */
public final class CardAuthViewModel {
    public final PublishSubject events = PublishSubject.create();
}
