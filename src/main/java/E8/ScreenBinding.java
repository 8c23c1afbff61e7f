package E8;

import controller.ScreenController;

/**
 * A screen's views, built in its params' container and bound to its presenter.
 */
public interface ScreenBinding extends ScreenController {
}
