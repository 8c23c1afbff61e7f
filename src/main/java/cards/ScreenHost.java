package cards;

import app.screens.ScreenContract;

/**
 * The screen of the driver's cards, as its presenter sees it.
 */
public interface ScreenHost extends ScreenContract {
}
