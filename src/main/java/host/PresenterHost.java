package host;

import ub.ScreenContext;

/**
 * What an order screen's presenter is built in.
 */
public interface PresenterHost extends ScreenContext {
}
