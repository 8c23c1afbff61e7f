package cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;

import storage.Clock;

/**
 * A value kept as text under a tag of the device's store, read once into memory: reader turns the
 * stored text (null when none) into the value, writer the value back into text (null removes it).
 */
public final class CachedStore {
    public final Clock store;
    public final String tag;
    public final Function writer;
    /** The value in memory; callers change it in place and then save. */
    public Object data;
    /** Whether the store is being loaded. */
    public final BehaviorSubject loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public CachedStore(Clock store, String tag, Function reader, Function writer) {
        this.store = store;
        this.tag = tag;
        this.writer = writer;
        this.data = reader.apply(store.getString(tag, null));
    }

    /** Writes the value back after the entries of the key changed. */
    public void save(Object changedKey) {
        store.put(tag, (String) writer.apply(data));
    }
}
