package time;

/**
 * The app's source of the current time.
 */
public class Clock {
}
