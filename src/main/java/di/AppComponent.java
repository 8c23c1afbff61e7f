package di;

import messaging.MessageSender;

import messaging.Texts;

/**
 * The dependencies that screens' suppliers read: the sender with its formatters and texts.
 */
public final class AppComponent {
    public final MessageSender sender;

    public AppComponent(MessageSender sender) {
        this.sender = sender;
    }

    public Texts strings() {
        return sender.strings();
    }
}
