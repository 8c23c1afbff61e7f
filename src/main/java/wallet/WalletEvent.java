package wallet;

import app.flow.FlowEvent;

/**
 * An event of the driver's wallet, with its value.
 */
public final class WalletEvent extends FlowEvent {

    public WalletEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
