package binding;

/**
 * A view that shows what an action carries.
 */
public interface ActionTarget {
}
