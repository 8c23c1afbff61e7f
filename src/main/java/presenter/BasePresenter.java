package presenter;

import fields.PresenterContext;

/**
 * The base of the presenters: each keeps the context it was built with.
 */
public abstract class BasePresenter {

    public final PresenterContext context;

    protected BasePresenter(PresenterContext context) {
        this.context = context;
    }
}
