package app.state;

/**
 * A field of a screen state: the view shows it while it is visible, as it is when first made.
 */
public class Field {
    public boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
