package widgets;

/**
 * An input of a screen model.
 */
public class InputWidget {
}
