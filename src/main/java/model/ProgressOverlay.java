package model;

import alerts.ProgressMessage;

import components.Relay;

/**
 * The progress overlay of a screen: the message shown, null while it is hidden.
 */
public final class ProgressOverlay {
    public final Relay message = new Relay();

    public void show(ProgressMessage progressMessage) {
        message.post(progressMessage);
    }

    public void hide() {
        message.post(null);
    }
}
