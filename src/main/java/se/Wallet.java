package se;

/**
 * One of the driver's wallets, as the side menu's balance item receives it.
 */
public final class Wallet {
}
