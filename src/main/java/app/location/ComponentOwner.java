/*
 * Keeps the MapSource given at construction in a final field and has no other behavior.
 */
package app.location;

import sources.MapSource;

public final class ComponentOwner {
    public final MapSource source;

    public ComponentOwner(MapSource source) {
        super();
        this.source = source;
    }
}
