/*
 * Marker type that extends Screen and adds no members.
 */
package mapping;

import screens.Screen;

public interface ActivityScreen extends Screen {
}
