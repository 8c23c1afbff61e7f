package components;

/**
 * What a component is built with.
 */
public interface ComponentContext {
}
