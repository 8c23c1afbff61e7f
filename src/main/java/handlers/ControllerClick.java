/*
 * When run, posts a profile menu close event with a null value to the controller's event stream.
 */
package handlers;

import events.ProfileMenuEvent;
import events.ProfileMenuEventType;

import ui.ScreenController;

/**
 * A press on a screen's view; kind 6 closes the profile menu.
 */
public final class ControllerClick implements Runnable {
    public final ScreenController controller;
    public final int kind;

    public ControllerClick(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so each instance closes the menu.
        switch (kind) {
            default:
                controller.events.onNext(new ProfileMenuEvent(ProfileMenuEventType.CLOSE, null));
        }
    }
}
