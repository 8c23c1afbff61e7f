package component;

/**
 * The scope that a component lives in.
 */
public interface ComponentScope {
}
