package base;

import android.app.Activity;

/**
 * The base of the app's screens.
 */
public class ActivityContext extends Activity {
}
