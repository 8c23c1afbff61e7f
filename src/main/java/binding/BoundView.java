package binding;

/**
 * A row view that a binder fills from an item.
 */
public interface BoundView {
}
