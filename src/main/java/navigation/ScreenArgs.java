package navigation;

import app.domain.usecase.RideSessionManager;

/**
 * What a screen's presenter is built in: it hands the presenter the driver's session that the
 * screen works in.
 */
public interface ScreenArgs {
    RideSessionManager session();
}
