package app.account;

/**
 * The kinds of AccountEvent.
 */
public enum AccountEventType {
    CALL_WARNING_ACCEPTED,
    EXIT,
    AGREE_TO_MERGE
}
