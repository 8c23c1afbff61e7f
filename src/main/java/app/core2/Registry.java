package app.core2;

import gateway.PaymentGateway;

/**
 * The app's registry of the services that payments go through: the pay gate.
 */
public final class Registry {
    public final PaymentGateway gateway;

    public Registry(PaymentGateway gateway) {
        this.gateway = gateway;
    }
}
