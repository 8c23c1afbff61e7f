package model;

/**
 * The mode of the driver's account.
 */
public enum AccountMode {
    DEMO
}
