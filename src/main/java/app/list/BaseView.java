package app.list;

/**
 * A screen view that shows a list.
 */
public interface BaseView {
}
