package app.billing;

/**
 * The e-wallets that a wallet link is built for.
 */
public enum PaymentMethod {
    BY_DANA_E_WALLET,
    BY_GOPAY
}
