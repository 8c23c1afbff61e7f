package app.common;

import messaging.Texts;

/**
 * The text that a progress shows while the screen waits. Kind 1 is the text of sending the form.
 */
public final class ProgressMessage {
    public final int kind;
    public final String text;

    public ProgressMessage(Texts strings, int kind) {
        this.kind = kind;
        this.text = strings.sendingText();
    }
}
