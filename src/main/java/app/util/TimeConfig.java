package app.util;

/** How the app checks the device clock. mode 0 checks against the server's time. */
public final class TimeConfig {
    public static int mode;

    private TimeConfig() {
    }
}
