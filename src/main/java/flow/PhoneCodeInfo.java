package flow;

import app.flow.FlowEvent;

/**
 * Sent when the driver finishes editing one input of the account form.
 */
public final class PhoneCodeInfo extends FlowEvent {

    public PhoneCodeInfo(InputCompletionType type, Object payload) {
        super(type, payload);
    }
}
