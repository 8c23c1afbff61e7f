package network;

import domain.AccountInfo;
import domain.AddedAccount;
import domain.PaymentProvider;

/**
 * Turns a provider's answer to an added account into the account shown to the driver.
 */
public final class AccountMapper {
    public final PaymentProvider provider;

    public AccountMapper(PaymentProvider provider) {
        this.provider = provider;
    }

    public AccountInfo map(AddedAccount account) {
        return new AccountInfo(provider, account.accountId, account.displayName);
    }
}
