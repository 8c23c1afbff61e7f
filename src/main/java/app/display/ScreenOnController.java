package app.display;

import android.app.Activity;

/**
 * Keeps the screen on while the driver works: keepOn is whether it should, and activity the one
 * shown (null while none is).
 */
public class ScreenOnController {
    public boolean keepOn;
    public Activity activity;
}
