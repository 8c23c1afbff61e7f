package app.sidemenu.view;

import app.screen.ScreenController;
import ui.ScreenParams;

/**
 * The side menu's view side: the menu is laid out in its params' container, which is its view.
 */
public final class SideMenuScreenController extends ScreenController {

    public SideMenuScreenController(ScreenParams params) {
        super(params);
        view = params.container;
    }
}
