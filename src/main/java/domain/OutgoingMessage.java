package domain;

/**
 * A chat message that the driver wrote and that is not sent yet: its text.
 */
public final class OutgoingMessage {
    public final String text;

    public OutgoingMessage(String text) {
        this.text = text;
    }
}
