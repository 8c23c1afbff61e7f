/*
 * A read-through set over a map's keys. Iteration and size go straight to the map, so changes to
 * the map show at once, and toString renders each key through a CallbackAdapter.
 */
package maps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import app.callbacks.CallbackAdapter;

/**
 * The keys of a map, as a set that follows the map.
 */
public final class KeySetView extends AbstractSet<Object> {
    public final Map<?, ?> map;

    public KeySetView(Map<?, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        // Returns the map's own key iterator, so its remove, where supported, deletes the entry
        // from the map.
        return (Iterator<Object>) map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public String toString() {
        CallbackAdapter element = new CallbackAdapter(this, 24);
        // Each key goes through the adapter's invoke and is cast to String, then the keys are
        // joined as "[a, b]".
        return stream().map(key -> (String) element.invoke(key)).collect(Collectors.joining(", ", "[", "]"));
    }
}
