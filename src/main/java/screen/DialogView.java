package screen;

/**
 * A dialog shown over a screen, as the screen's presenter attaches to it.
 */
public interface DialogView {
}
