package app.system;

import app.adapter.ClientAdapter;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The connectivity of the client: a ClearSignal goes out each time its connection changes.
 */
public final class ConnectivityProvider implements core.ConnectivityProvider {
    public final ClientAdapter adapter;
    public final PublishSubject changes = PublishSubject.create();

    public ConnectivityProvider(ClientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public PublishSubject connectionState() {
        return changes;
    }

}
