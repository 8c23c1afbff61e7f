/*
 * Marker interface adding no members to ScreenContract for the tabs screen.
 */
package app.tabs;

import app.screens.ScreenContract;

public interface TabsContract extends ScreenContract {
}
