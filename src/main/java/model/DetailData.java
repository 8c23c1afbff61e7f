package model;

/**
 * The details of a place, as its source publishes them.
 */
public final class DetailData {
}
