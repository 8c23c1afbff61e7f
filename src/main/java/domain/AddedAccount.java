package domain;

/**
 * A provider's answer to an added account.
 */
public final class AddedAccount {
    public final String accountId;
    public final String displayName;

    public AddedAccount(String accountId, String displayName) {
        this.accountId = accountId;
        this.displayName = displayName;
    }
}
