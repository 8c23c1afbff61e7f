package widgets;

/**
 * The soft keyboard of a screen model.
 */
public class KeyboardWidget {
}
