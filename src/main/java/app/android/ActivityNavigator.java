package app.android;

import app.data.action.ScreenTransition;
import app.navigation.Navigator;

/**
 * Opens a page as an activity that answers under the request code.
 */
public interface ActivityNavigator extends Navigator {
    void startForResult(Class<?> activity, int requestCode, ScreenTransition transition);
}
