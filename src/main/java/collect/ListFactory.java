package collect;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Makes a new list for a key; capacity is the list's first capacity.
 */
public final class ListFactory implements Function {
    public final int capacity;

    public ListFactory(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public Object apply(Object key) {
        return new ArrayList<>(capacity);
    }
}
