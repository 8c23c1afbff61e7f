package cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What a tag store holds: its values by tag, and the subjects that watch some of the tags.
 */
public final class CacheState {
    public final Map<String, String> pending = new ConcurrentHashMap<>();
    public final Map<String, BehaviorSubject> entries = new ConcurrentHashMap<>();
}
