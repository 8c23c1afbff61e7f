package app.account;

import app.flow.FlowEvent;

/**
 * An event of the account screens, such as leaving them or agreeing to merge two accounts.
 */
public final class AccountEvent extends FlowEvent {

    public AccountEvent(AccountEventType type, Object payload) {
        super(type, payload);
    }
}
