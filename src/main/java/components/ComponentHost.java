package components;

/**
 * Owns a screen's components and assigns the ones its screen adds.
 */
public interface ComponentHost {
}
