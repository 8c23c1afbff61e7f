/*
 * Stored entry subclass that only forwards its data to the superclass constructor.
 */
package app.wrap;

public final class WrapperObject extends storage.StoredEntry {

    public WrapperObject(Object data) {
        super(data);
    }
}
