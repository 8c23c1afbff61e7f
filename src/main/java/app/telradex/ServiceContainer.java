package app.telradex;

/**
 * What a sheet's service shows: the item (null when none), whether it is shown and whether the
 * change is animated, and whether the service is active at all.
 */
public final class ServiceContainer {

    public Object item;
    public boolean shown;
    public boolean animated;
    public boolean active;

    public void update(Object item, boolean shown, boolean animated) {
        this.item = item;
        this.shown = shown;
        this.animated = animated;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
