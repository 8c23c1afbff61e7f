package viewmodel;

/**
 * Creates a screen's model and assigns its items.
 */
public interface ModelHost {
}
