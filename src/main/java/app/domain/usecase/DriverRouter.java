package app.domain.usecase;

/**
 * The router of the driver's pages.
 */
public interface DriverRouter {
}
