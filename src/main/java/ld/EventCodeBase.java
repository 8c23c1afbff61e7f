package ld;

/**
 * The kinds of event code commands.
 */
public enum EventCodeBase {
}
