package app.presenter;

import mvp.BasePresenter;

/**
 * The state of a started screen, which hands its commands to the presenter it delegates to.
 */
public final class StartedState {
    public final BasePresenter delegate;

    public StartedState(BasePresenter delegate) {
        this.delegate = delegate;
    }
}
