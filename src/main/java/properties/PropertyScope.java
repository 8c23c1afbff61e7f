package properties;

/**
 * Owns a property holder and assigns its properties.
 */
public interface PropertyScope {
}
