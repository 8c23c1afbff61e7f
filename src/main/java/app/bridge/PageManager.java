package app.bridge;

import app.child.ChildManager;
import app.data.action.ScreenTransition;

import logging.LogLevel;

/**
 * Opens one kind of page under its parent child manager, through the parent's router.
 */
public abstract class PageManager {
    public final ChildManager parent;

    protected PageManager(ChildManager parent) {
        this.parent = parent;
    }

    public Object router() {
        return parent.owner.router;
    }

    public void trace(String method, int pageId, ScreenTransition transition) {
        parent.logger.log(LogLevel.TRACE, null, ChildManager.format(getClass().getSimpleName(), method, new Object[]{pageId, transition}));
    }
}
