package ld;

/**
 * The groups of event codes.
 */
public enum EventCodeGroup {
}
