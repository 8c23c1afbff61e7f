package Sc;

import app.action.TypedPayload;

/**
 * A command that the nfc screen's presenter gives its view, with its value.
 */
public final class NfcCommand extends TypedPayload {

    public NfcCommand(NfcCommandType type, Object payload) {
        super(type, payload);
    }
}
