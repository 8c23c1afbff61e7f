package app.flow;

import mvp.BasePresenter;

import ub.ScreenContext;

/** The presenter of a flow's plain step: it shows its screen and ends with it. */
public final class BasicFlowHandle extends BasePresenter {

    public BasicFlowHandle(ScreenContext screenContext) {
        super(screenContext);
    }
}
