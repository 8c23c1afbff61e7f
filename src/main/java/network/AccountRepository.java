package network;

import domain.PaymentProvider;

/**
 * The payment accounts that a driver adds, with a mapper for each provider that has one.
 */
public final class AccountRepository {
    public final AccountMapper mtnMapper = new AccountMapper(PaymentProvider.BY_MTN);
    public final AccountMapper mpesaMapper = new AccountMapper(PaymentProvider.BY_MPESA);
}
