package updates;

/**
 * The kinds of the offer screens' updates, in the order OfferController.handleEvent reads them.
 */
public enum UpdateType {
    /** A CustomUpdate for the instant-booking screen. */
    CUSTOM,
    /** Boolean: whether the driver's work is paused. */
    SET_PAUSED,
    /** offerdata.Offer: the offer to show. */
    SET_OFFER,
    START_WAITING,
    /** Boolean: whether the offer was accepted. */
    STOP_WAITING,
    REFRESH,
    SHOW_CLOSED,
    SHOW_WAITING,
    SHOW_FAILURE,
    DISMISS_DIALOG,
    SHOW_CONFIRM
}
