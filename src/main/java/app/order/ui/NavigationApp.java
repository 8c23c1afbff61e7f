package app.order.ui;

/**
 * The navigation apps that the driver can pick to drive the order's route with.
 */
public enum NavigationApp {
    GOOGLE_MAPS,
    APPLE_MAPS,
    WAZE,
    YANDEX_NAVIGATOR
}
