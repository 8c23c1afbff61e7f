package rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Turns completions into results: each completed operation publishes its value on results.
 */
public final class ObserverTransformer {
    public final PublishSubject<Object> results = PublishSubject.create();

    public void onCompleted(Object value) {
        results.onNext(value);
    }
}
