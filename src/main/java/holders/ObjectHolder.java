/*
 * Makes StoredEntry concrete as a final class and hands the wrapped value directly to its
 * constructor.
 */
package holders;

import storage.StoredEntry;

public final class ObjectHolder extends StoredEntry  {
    public ObjectHolder(Object value) {
        super(value);
    }
}
