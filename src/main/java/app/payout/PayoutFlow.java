package app.payout;

import app.bank.BankAccount;
import app.core.AppContext;
import app.flow.Flow;

/**
 * The flow that pays the driver's money out to a bank account.
 */
public final class PayoutFlow extends Flow {
    public final BankAccount account;

    public PayoutFlow(AppContext context, BankAccount account) {
        super(context);
        this.account = account;
    }
}
