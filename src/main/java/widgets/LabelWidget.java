package widgets;

/**
 * A text of a screen model.
 */
public class LabelWidget {
}
