package fields;

/**
 * A view of a row that shows a text.
 */
public interface TextField {

    void setText(CharSequence text);
}
