package viewmodel;

/**
 * A text item of a screen model.
 */
public class Label {
}
