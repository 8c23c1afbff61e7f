package cardauth;

import app.flow.FlowSession;

import core.Storage;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The state of a card's 3-D Secure screen: events publishes each step of the check. It is built
 * on the screen's host, in the session of the flow that checks the card (both null when built
 * alone).
 */
public final class CardAuthViewModel {
    public final PublishSubject events = PublishSubject.create();
    public final Storage host;
    public final FlowSession session;

    public CardAuthViewModel() {
        this(null, null);
    }

    public CardAuthViewModel(Storage host, FlowSession session) {
        this.host = host;
        this.session = session;
    }
}
