package models;

import funding.PaymentResult;

/**
 * A holder made from another one, null for the first; the source stays reachable. It is a payment's
 * result (a GoPay payment's, holders.LabelHolder, with the page that the driver pays on).
 */
public class HolderBase extends PaymentResult {

    public final HolderBase source;

    public HolderBase(HolderBase source) {
        this.source = source;
    }
}
