package bindings;

/**
 * Owns a binding component and assigns its bindings.
 */
public interface ComponentHost {
}
