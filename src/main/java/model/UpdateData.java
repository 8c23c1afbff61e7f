package model;

/**
 * An update, as its source publishes it.
 */
public final class UpdateData {
}
