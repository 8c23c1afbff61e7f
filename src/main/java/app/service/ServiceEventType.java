package app.service;

/**
 * Events that a service screen sends to its presenter.
 */
public enum ServiceEventType {
    EXIT
}
