package app.events;

/**
 * What the driver does on the balance screen: close it clearing the choice, choose an entry, or
 * close it keeping the choice.
 */
public enum BalanceEventType {
    CLOSE,
    SELECT,
    DONE
}
