package fields;

/**
 * A view of a row that is only shown or hidden.
 */
public interface VisibilityField {

    void setVisible(boolean visible);
}
