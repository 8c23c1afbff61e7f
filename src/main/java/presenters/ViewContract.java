package presenters;

/**
 * What a presenter may ask of its view.
 */
public interface ViewContract {
}
