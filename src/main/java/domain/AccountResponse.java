package domain;

/**
 * The server's answer to an account request: the account's id.
 */
public final class AccountResponse {
    public final String accountId;

    public AccountResponse(String accountId) {
        this.accountId = accountId;
    }
}
