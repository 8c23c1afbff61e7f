package synctime;

/** The screen that tells the driver that the device clock is wrong. */
public interface SyncTimeScreen {
}
