package app.model;

/**
 * The outcome of a phone verification, as the verification provider reports it. SignInErrorConsumer
 * handles it by ordinal: 0 verified; 1, 3, 4 and 6 retried in the other mode; the others shown as
 * errors 14 (2, 8), 13 (5, 7) and 9 (9).
 */
public enum Offer {
    VERIFIED,
    RETRY_1,
    ERROR_14_A,
    RETRY_3,
    RETRY_4,
    ERROR_13_A,
    RETRY_6,
    ERROR_13_B,
    ERROR_14_B,
    ERROR_9
}
