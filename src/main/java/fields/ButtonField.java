package fields;

/**
 * A button of a row: shown or hidden, with a text and an action run on a click.
 */
public interface ButtonField {

    void setVisible(boolean visible);

    void setText(String text);

    void setOnClick(Runnable action);
}
