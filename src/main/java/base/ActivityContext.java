package base;

import androidx.activity.ComponentActivity;

/**
 * The base of the app's screens.
 */
public class ActivityContext extends ComponentActivity {
}
