package app.bank;

/**
 * The bank account that a payout goes to.
 */
public final class BankAccount {
}
