package events;

/**
 * What a view tells the order and offer screens' presenters (app.driver).
 */
public interface PresenterEvent {
}
