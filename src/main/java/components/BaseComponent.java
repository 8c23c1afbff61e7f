package components;

/**
 * The base of the components: each keeps the context it was built with.
 */
public abstract class BaseComponent {

    public final ComponentContext context;

    protected BaseComponent(ComponentContext context) {
        this.context = context;
    }
}
