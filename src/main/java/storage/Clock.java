package storage;

import cache.CacheState;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The store of the device's tags (installation id, device ids), kept in memory; a watched tag's
 * subject gets each new value.
 */
public final class Clock {
    public final CacheState state = new CacheState();

    public String getString(String key, String fallback) {
        String value = state.pending.get(key);
        return value != null ? value : fallback;
    }

    public void put(String key, String value) {
        if (value == null) {
            state.pending.remove(key);
        } else {
            state.pending.put(key, value);
        }
        BehaviorSubject subject = state.entries.get(key);
        if (subject != null) {
            subject.onNext(Optional.ofNullable(value));
        }
    }

}
