package app.service;

/**
 * What a service request asks of the service screen.
 */
public enum ServiceContainer {
    EXIT
}
