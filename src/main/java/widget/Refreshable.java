package widget;

/**
 * Something that draws a list again after its listeners or items changed.
 */
public interface Refreshable {
    void refresh();
}
