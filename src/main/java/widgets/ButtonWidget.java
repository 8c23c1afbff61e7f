package widgets;

/**
 * A button of a screen model.
 */
public class ButtonWidget {
}
