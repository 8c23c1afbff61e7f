package Ub;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The app-wide event source and the consumer that feeds it, shared by the modules that hand them on.
 */
public final class Shared {
    public static final PublishSubject<Object> source = PublishSubject.create();
    public static final Consumer<Object> adapter = source::onNext;

    private Shared() {
    }
}
