package locations;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The known locations by id, in the order the server listed them; changes gets the entries after
 * each change.
 */
public final class LocationRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final PublishSubject<ArrayList> changes = PublishSubject.create();

    public void notifyChanged() {
        changes.onNext(new ArrayList(entries.values()));
    }
}
