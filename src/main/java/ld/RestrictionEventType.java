package ld;

/**
 * What the driver does on the restrictions screen: ask for one restriction to be lifted, close the
 * screen, or refuse the request and close it.
 */
public enum RestrictionEventType {
    REQUEST,
    CLOSE,
    DENY
}
