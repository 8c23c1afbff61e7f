package model;

/**
 * Synchronised data, as its source publishes it.
 */
public final class SyncData {
}
