package ld;

/**
 * The types of events.
 */
public enum EventType {
}
