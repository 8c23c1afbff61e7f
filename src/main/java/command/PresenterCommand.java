package command;

/**
 * What the offer screens' presenters (app.driver.OfferPresenter) tell their view.
 */
public enum PresenterCommand {
    SET_WORKING,
    STOP_SOUND,
    CUSTOM,
    NOTIFY_OFFER_DISPOSED_ANOTHER_WIN,
    NOTIFY_OFFER_DISPOSED_CANCELLED,
    NOTIFY_OFFER_IS_NOT_DISPOSED
}
