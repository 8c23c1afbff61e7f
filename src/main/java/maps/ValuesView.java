/*
 * A read-through collection over a map's values. Iteration and size go straight to the map, so
 * changes to the map show at once, and toString renders each value through a CallbackAdapter.
 */
package maps;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import app.callbacks.CallbackAdapter;

/**
 * The values of a map, as a collection that follows the map.
 */
public final class ValuesView extends AbstractCollection<Object> {
    public final Map<?, ?> map;

    public ValuesView(Map<?, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        // Returns the map's own values iterator, so its remove, where supported, deletes the entry
        // from the map.
        return (Iterator<Object>) map.values().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public String toString() {
        CallbackAdapter element = new CallbackAdapter(this, 25);
        // Each value goes through the adapter's invoke and is cast to String, then the values are
        // joined as "[a, b]".
        return stream().map(value -> (String) element.invoke(value)).collect(Collectors.joining(", ", "[", "]"));
    }
}
