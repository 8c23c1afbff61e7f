package app.model;

/**
 * The driver's account, as the account flow shows it.
 */
public final class AccountModel {
}
