package viewmodel;

/**
 * The model of a screen that an interactor builds; its items are assigned by the host.
 */
public interface Model {
}
