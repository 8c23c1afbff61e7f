package flow;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A flow screen's presenter: its running request (null when none) and its loading state.
 */
public abstract class FlowPresenter {
    public Disposable pendingRequest;

    public abstract void setLoading(boolean loading);
}
