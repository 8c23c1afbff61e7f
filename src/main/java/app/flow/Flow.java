package app.flow;

import app.data.action.ScreenTransition;

import ub.ScreenContext;

/**
 * A screen flow that a supplier builds in a screen context; it is shown with the transition that
 * the supplier sets, or the host's own when none is set.
 */
public abstract class Flow {
    public final ScreenContext context;
    public ScreenTransition transition;

    protected Flow(ScreenContext context) {
        this.context = context;
    }
}
