package background;

/**
 * The background work's session; its clock is set by the graph when the session is made. It
 * holds the restrictions that keep the app from working in the background (h8.PermissionItem), and
 * the app's flags.
 */
public final class Session {
    public app.settings.Clock clock;
    public Z7.AppPreferences preferences;
    public java.util.List restrictions;
}
