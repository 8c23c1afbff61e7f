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
    NOTIFY_OFFER_IS_NOT_DISPOSED,
    /** entity.Offer: the offer to show. */
    SHOW_OFFER,
    /** Long: the driver's ETA to the offer's pickup (ms); null when none is known. */
    SHOW_ETA
}
