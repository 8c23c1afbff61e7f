package storage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the flows that are open on the repository's data.
 */
public final class Repository {
    public final Set handles = new CopyOnWriteArraySet();
}
