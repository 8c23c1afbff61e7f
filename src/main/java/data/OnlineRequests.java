package data;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The driver's requests to go online or offline: each one sent is published on requests (as the
 * state asked for); the sender takes it to the dispatch server and answers the new status.
 */
public final class OnlineRequests {
    public final PublishSubject<Boolean> requests = PublishSubject.create();
    public Function<Boolean, Maybe<Object>> sender;

    public Maybe<Object> request(boolean online) {
        return Maybe.defer(() -> {
            requests.onNext(online);
            return sender.apply(online);
        });
    }
}
