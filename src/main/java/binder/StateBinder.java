package binder;

import binding.BoundView;

/**
 * Fills a row view from its item.
 */
public interface StateBinder {
    void bindState(Object item, BoundView view);
}
