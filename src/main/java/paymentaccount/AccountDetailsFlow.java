package paymentaccount;

import app.flow.PageFlow;
import app.startup.AppModule;

import entries.EntryKey;

import model.Address;

import payments.PaymentMethodKind;

import ub.ScreenContext;

/**
 * The flow of a payment account's details (PaymentAccountDetailsActivity), which a payment step
 * asks for while the store of its payments has none for the account: it shows the provider (the
 * payment method) and the account, takes the holder's first name, last name and phone, and lets the
 * driver save them once all three are filled in; saved, they are kept for the account (keep), the
 * flow answers that they were and closes. Leaving closes it with no answer.
 */
public abstract class AccountDetailsFlow extends PageFlow {
    public final Address account;
    public final PaymentMethodKind method;
    public String firstName;
    public String lastName;
    public String phone;

    protected AccountDetailsFlow(ScreenContext context, Address account, PaymentMethodKind method) {
        super(context);
        this.account = account;
        this.method = method;
        send(new AccountDetailsEvent(AccountDetailsCommand.SET_PROVIDER, method));
        send(new AccountDetailsEvent(AccountDetailsCommand.SET_ACCOUNT, account));
        send(new AccountDetailsEvent(AccountDetailsCommand.SET_SAVE_ENABLED, false));
    }

    @Override
    public void onAction(Object action) {
        AccountDetailsEvent event = (AccountDetailsEvent) action;
        switch ((AccountDetailsAction) event.type) {
            case FIRST_NAME_CHANGED:
                firstName = (String) event.payload;
                break;
            case LAST_NAME_CHANGED:
                lastName = (String) event.payload;
                break;
            case PHONE_CHANGED:
                phone = (String) event.payload;
                break;
            case SAVE:
                if (filled()) {
                    keep((AppModule) context.session().component.appModule, new EntryKey(account, null, null, null));
                    close();
                }
                return;
            case EXIT:
                close();
                return;
        }
        send(new AccountDetailsEvent(AccountDetailsCommand.SET_SAVE_ENABLED, filled()));
    }

    private boolean filled() {
        for (String text : new String[] {firstName, lastName, phone}) {
            if (text == null || text.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the details in the store of the account's payments (the app's module gives the stores),
     * under the key, and answers that they were given.
     */
    protected abstract void keep(AppModule payments, EntryKey key);
}
