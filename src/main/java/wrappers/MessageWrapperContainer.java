package wrappers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds message wrappers; after the session is ready each must be ready.
 */
public class MessageWrapperContainer implements Iterable<MessageWrapper> {
    public final ArrayList<MessageWrapper> wrappers = new ArrayList<>();

    @Override
    public Iterator<MessageWrapper> iterator() {
        return new WrapperIterator(wrappers);
    }
}
