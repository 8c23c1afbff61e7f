package payments;

/**
 * When an extra charge of a tariff is added: on top of the ride's price, or as a transaction fee
 * on the price with the on-top charges.
 */
public enum ChargeType {
    ADDITIONAL_ON_TOP,
    TRANSACTIONAL
}
