/*
 * Extends ScreenContract without adding any members, giving that contract a name in this package.
 */
package taxi;

import app.screens.ScreenContract;

public interface ChannelComponent extends ScreenContract {
}
