package widgets;

/**
 * A countdown of a screen model.
 */
public class TimerWidget {
}
