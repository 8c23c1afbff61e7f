package app.credit;

import app.config.RemoteConfig;

import messaging.MessageSender;
import messaging.Texts;

/**
 * The presenter of the driver's credit: its texts, and the app's config, in whose currency the
 * credit's amounts are.
 */
public final class CreditPresenter {
    public final MessageSender messages;
    public final RemoteConfig config;

    public CreditPresenter(MessageSender messages, RemoteConfig config) {
        this.messages = messages;
        this.config = config;
    }

    public Texts strings() {
        return messages.strings();
    }
}
