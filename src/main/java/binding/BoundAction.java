package binding;

/**
 * An action that a binder pushes into a view.
 */
public interface BoundAction {
}
