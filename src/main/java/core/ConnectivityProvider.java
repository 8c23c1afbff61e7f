package core;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Tells when the connection to the dispatch server changes: connectionState emits a ClearSignal
 * each time, so that what was shown for the old connection is cleared.
 */
public interface ConnectivityProvider {

    PublishSubject connectionState();
}
