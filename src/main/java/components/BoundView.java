package components;

import java.util.function.Function;

/**
 * A component of a screen model: the state that its view shows, kept while no view is bound, and
 * the selector that finds that view in the screen's host.
 */
public abstract class BoundView {
    public final Object owner;
    public final Function selector;
    public final Relay value = new Relay();
    public final Relay enabled = new Relay();
    public final Relay visible = new Relay();

    protected BoundView(Object owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
    }

    public void setValue(Object value) {
        this.value.post(value);
    }

    public void setVisible(boolean visible) {
        this.visible.post(visible);
    }
}
