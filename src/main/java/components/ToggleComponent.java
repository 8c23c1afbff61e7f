package components;

import java.util.function.Function;

/**
 * A switch: its clicks and whether it is on.
 */
public class ToggleComponent extends ActionComponent {
    public final Relay checked = new Relay();

    public ToggleComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
