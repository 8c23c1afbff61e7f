package app.model;

import app.common.ProgressMessage;

/**
 * The progress of a screen: shown with its message while the screen waits, hidden otherwise.
 */
public final class ProgressModel {
    /** The message on show, or null while the progress is hidden. */
    public ProgressMessage message;

    public void show(ProgressMessage message) {
        this.message = message;
    }

    public void hide() {
        this.message = null;
    }
}
