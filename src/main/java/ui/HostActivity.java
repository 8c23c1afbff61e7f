package ui;

/**
 * The activity that hosts the app's screens.
 */
public interface HostActivity {
}
