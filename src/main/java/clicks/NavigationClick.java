package clicks;

import events.SideMenuEvent;
import events.SideMenuEventType;

import ui.ScreenController;

/**
 * A press of a screen's navigation button; kind 5 closes the settings side menu.
 */
public final class NavigationClick implements Runnable {
    public final ScreenController controller;
    public final int kind;

    public NavigationClick(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                controller.events.onNext(new SideMenuEvent(SideMenuEventType.CLOSE, null));
        }
    }
}
