package sources;

import billing.PaymentRoute;

import dto.FeeSchedule;

import gateway.PaymentGateway;

import io.reactivex.rxjava3.core.Single;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import model.Address;

import payments.PaymentMethodKind;

/**
 * A source of funds that a payment is charged from through the pay gate, and the fee schedule that
 * it charges by (null: no fees).
 */
public final class PaymentSource {
    public final PaymentGateway gateway;
    public final FeeSchedule fees;
    /** The driver's accounts that the source pays from, by payment method and currency code. */
    public final Map<PaymentMethodKind, Map<String, Collection<Address>>> addresses = new EnumMap<>(PaymentMethodKind.class);

    public PaymentSource(PaymentGateway gateway, FeeSchedule fees) {
        this.gateway = gateway;
        this.fees = fees;
    }

    /** The accounts of the method in the currency; null when it has none in it. */
    public Collection<Address> addressesFor(PaymentMethodKind method, String currency) {
        Map<String, Collection<Address>> byCurrency = addresses.get(method);
        return byCurrency == null ? null : byCurrency.get(currency);
    }

    /**
     * Opens a payment by the method on the route's account; gives the new payment's address.
     */
    public Single<Address> charge(PaymentMethodKind method, PaymentRoute route) {
        return gateway.client.api.open(method, route);
    }
}
