package availability;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Completes once Google Play services were found available.
 */
public final class PlayServicesState {
    public static final CompletableSubject ready = CompletableSubject.create();

    private PlayServicesState() {
    }
}
