package changes;

import core.Event;

/**
 * A change of the account screen; a CUSTOM change carries a custom.CustomEvent.
 */
public final class AccountChange extends Event {

    public AccountChange(AccountChangeType type, Object payload) {
        super(type, payload);
    }
}
