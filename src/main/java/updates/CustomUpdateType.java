package updates;

/**
 * The kinds of the instant-booking screen's own updates, in the order it reads them.
 */
public enum CustomUpdateType {
    OPEN_ESTIMATION_PICKER,
    /** OfferState. */
    SET_OFFER_STATE,
    /** EstimationInfo. */
    SET_ESTIMATION,
    /** Boolean: the bid switch. */
    SET_BID_SWITCH
}
