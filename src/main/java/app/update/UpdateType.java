package app.update;

/**
 * How pressing an update is: RECOMMENDED lets the driver put it off.
 */
public enum UpdateType {
    RECOMMENDED
}
