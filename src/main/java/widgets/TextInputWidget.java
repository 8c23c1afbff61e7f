package widgets;

/**
 * A text input of a screen model.
 */
public class TextInputWidget {
}
