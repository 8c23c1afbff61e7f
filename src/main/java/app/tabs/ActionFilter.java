/*
 * Predicate that passes an action when the presenter's selected action matches the kind:
 * COPY_CODE_TO_CLIPBOARD for kind 0, REGENERATE_CODE for any other kind. selectedAction is read
 * again on each test call.
 */
package app.tabs;

import app.code.CodeAction;
import app.presenter.CodePresenter;
import app.signals.ClearSignal;

import io.reactivex.rxjava3.functions.Predicate;

public final class ActionFilter implements Predicate {

    public final int kind;
    public final CodePresenter presenter;

    public ActionFilter(CodePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object actionObj) {
        // The cast throws ClassCastException for input that is not a ClearSignal; the result then
        // depends only on the presenter.
        ClearSignal action = (ClearSignal) actionObj;
        switch (kind) {
            case 0:
                return ((CodeAction) presenter.selectedAction) == CodeAction.COPY_CODE_TO_CLIPBOARD;
            default:
                return ((CodeAction) presenter.selectedAction) == CodeAction.REGENERATE_CODE;
        }
    }
}
