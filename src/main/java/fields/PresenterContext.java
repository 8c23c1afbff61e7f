package fields;

/**
 * What a presenter is built with.
 */
public interface PresenterContext {
}
