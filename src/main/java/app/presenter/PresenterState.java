package app.presenter;

import app.state.ButtonField;
import app.state.Presenter;

/**
 * The state of a presenter's screen: its fields, the close and done buttons that every such
 * screen has, and the contract it is bound to (null while unbound).
 */
public abstract class PresenterState {
    public final Presenter presenter;
    public final ButtonField closeButton = new ButtonField();
    public final ButtonField doneButton = new ButtonField();
    public PresenterContract contract;

    protected PresenterState(Presenter presenter) {
        this.presenter = presenter;
    }

    public void bind(Object contract) {
        this.contract = (PresenterContract) contract;
    }
}
