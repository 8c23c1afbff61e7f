package sources;

import java.util.Optional;

import app.selection.AddressHolder;

import model.Address;

import payments.PaymentMethodKind;

/**
 * The source of funds that a payment is asked about; empty until the driver picks one.
 */
public class SourceQuery extends AddressHolder {
    public final Optional<PaymentSource> source;
    /** The account of the region that the payment goes through. */
    public Address region;
    /** The source that pays, once known. */
    public PaymentSource options;
    /** How the driver pays. */
    public PaymentMethodKind method;
    /** The code of the currency that the payment is in. */
    public String currency;

    public SourceQuery(Optional<PaymentSource> source) {
        this.source = source;
    }
}
