package app.presenter;

/**
 * The presenter of the code screen; selectedAction is the CodeAction the driver chose last (null
 * before any).
 */
public final class CodePresenter {

    public Object selectedAction;
}
