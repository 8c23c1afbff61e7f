package Z7;

import e8.PermissionEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The driver's documents: the registry of the form's entries, and the uploads of their files.
 */
public final class PermissionStore {
    public final PermissionRegistry registry = new PermissionRegistry();
    /** Each entry whose file has been sent. */
    public final PublishSubject<PermissionEntry> sent = PublishSubject.create();

    public Collection<PermissionEntry> all() {
        return new ArrayList<>(registry.entries.values());
    }

    /** Sends the entry's picked file; an entry without one has nothing to send. */
    public Completable send(PermissionEntry entry) {
        if (entry.value == null) {
            return Completable.complete();
        }
        return Completable.fromAction(() -> sent.onNext(entry));
    }
}
