package paymentaccount;

/**
 * What a payment account's flow has its screen show: the provider (the payment method), the
 * account (its address) and whether the details may be saved.
 */
public enum AccountDetailsCommand {
    SET_PROVIDER,
    SET_ACCOUNT,
    SET_SAVE_ENABLED
}
