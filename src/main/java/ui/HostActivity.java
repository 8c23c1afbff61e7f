package ui;

/**
 * The activity that hosts the app's screens: their base, base.ActivityContext.
 */
public interface HostActivity {
}
