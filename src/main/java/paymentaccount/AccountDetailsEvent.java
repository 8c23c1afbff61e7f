package paymentaccount;

import app.action.TypedPayload;

/**
 * What a payment account's details screen and its flow (AccountDetailsFlow) tell each other: an
 * AccountDetailsCommand of the flow or an AccountDetailsAction of the driver, with its value (null
 * when none).
 */
public final class AccountDetailsEvent extends TypedPayload {

    public AccountDetailsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
