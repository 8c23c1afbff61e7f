/*
 * Walks a list of message wrappers by index. The hasMore flag is kept in step with the position,
 * so hasNext answers without a bounds check.
 */
package wrappers;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Goes through a container's wrappers; hasMore tells whether one is left.
 */
public final class WrapperIterator implements Iterator<MessageWrapper> {
    public final List<MessageWrapper> wrappers;
    public int index;
    public boolean hasMore;

    public WrapperIterator(List<MessageWrapper> wrappers) {
        this.wrappers = wrappers;
        this.hasMore = !wrappers.isEmpty();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public MessageWrapper next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        MessageWrapper wrapper = wrappers.get(index++);
        // Recomputed after each step: with three wrappers, index reaches 3 on the third call and
        // hasMore turns false.
        hasMore = index < wrappers.size();
        return wrapper;
    }
}
