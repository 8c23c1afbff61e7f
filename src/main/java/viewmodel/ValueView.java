package viewmodel;

/**
 * A view that shows one value.
 */
public interface ValueView {

    void setValue(Object value);
}
