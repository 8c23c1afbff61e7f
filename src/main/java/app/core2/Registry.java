package app.core2;

import app.domain.usecase.RideSessionManager;

import gateway.PaymentGateway;

/**
 * The app's registry of the services that payments go through: the pay gate.
 */
public final class Registry {
    public final PaymentGateway gateway;
    /** The driver's session while one is open; null before. */
    public RideSessionManager session;

    public Registry(PaymentGateway gateway) {
        this.gateway = gateway;
    }
}
