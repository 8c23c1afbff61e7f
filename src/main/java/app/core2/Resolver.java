package app.core2;

/**
 * Resolves the services of a payment screen; the wallet service is handed it with them but reads
 * nothing from it.
 */
public final class Resolver {
}
