package fawry;

import sa.ChatRequest;

import wa.ChatDetails;

/**
 * A Fawry payment's result: the reference that the driver pays with (where the pay gate gave it,
 * with the amount in its answer, the body).
 */
public final class FawryPaymentResult extends ChatRequest implements ChatDetails {
    public String reference;

    public FawryPaymentResult(Object body) {
        super(body);
    }
}
