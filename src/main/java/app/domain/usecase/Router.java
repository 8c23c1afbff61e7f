package app.domain.usecase;

import ba.NavigationHost;

/**
 * What opens the app's screens. The navigators cast it to the opening interface that their screens
 * need: AppRouter, the driver's DriverRouter, or Uc.ActivityRouter for screens that answer.
 */
public interface Router extends NavigationHost {
}
