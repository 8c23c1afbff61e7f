package model;

/**
 * What the server does when a call cannot be put through: report the error back, or retry it.
 */
public enum CallKind {
    REPORT,
    RETRY
}
