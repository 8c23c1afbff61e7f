package alerts;

import messaging.Texts;

/**
 * The message of a progress overlay; kind 2 is the saving message, the others the loading one.
 */
public final class ProgressMessage {
    public final String text;

    public ProgressMessage(Texts strings, int kind) {
        this.text = kind == 2 ? strings.savingMessage() : strings.loadingMessage();
    }
}
