package lb;

import app.navigation.AppRouter;

/** AppRouter under the name that ActivityNavigator casts to. */
public interface ActivityLauncher extends AppRouter {
}
