/*
 * Marker scope type extending ComponentScope without adding members.
 */
package screen;

import component.ComponentScope;

public interface ScreenScope extends ComponentScope {
}
