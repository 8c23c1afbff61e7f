package sources;

import billing.PaymentRoute;

import dto.FeeSchedule;

import gateway.PaymentGateway;

import io.reactivex.rxjava3.core.Single;

import model.Address;

import payments.PaymentMethodKind;

/**
 * A source of funds that a payment is charged from through the pay gate, and the fee schedule that
 * it charges by (null: no fees).
 */
public final class PaymentSource {
    public final PaymentGateway gateway;
    public final FeeSchedule fees;

    public PaymentSource(PaymentGateway gateway, FeeSchedule fees) {
        this.gateway = gateway;
        this.fees = fees;
    }

    /**
     * Opens a payment by the method on the route's account; gives the new payment's address.
     */
    public Single<Address> charge(PaymentMethodKind method, PaymentRoute route) {
        return gateway.client.api.open(method, route);
    }
}
