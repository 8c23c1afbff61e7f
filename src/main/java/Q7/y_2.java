package Q7;

import navigation.ScreenMenu;

/**
 * Builds the menu of a screen.
 */
public interface y_2 {
    ScreenMenu a();
}
