package domain;

/**
 * A payment account as shown to the driver.
 */
public final class AccountInfo {
    public final PaymentProvider provider;
    public final String accountId;
    public final String displayName;

    public AccountInfo(PaymentProvider provider, String accountId, String displayName) {
        this.provider = provider;
        this.accountId = accountId;
        this.displayName = displayName;
    }
}
