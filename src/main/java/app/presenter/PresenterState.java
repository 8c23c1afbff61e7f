package app.presenter;

import app.state.ButtonField;
import app.state.DialogField;
import app.state.Field;
import app.state.ScreenState;
import app.state.SectionField;
import app.state.Presenter;
import app.state.TextField;

import java.util.function.Function;

/**
 * The state of a presenter's screen: its fields, the title, progress, dialog and the close and done
 * buttons that every such screen has, and the contract it is bound to (null while unbound).
 */
public abstract class PresenterState implements ScreenState {
    public final Presenter presenter;
    public final ButtonField closeButton = new ButtonField();
    public final ButtonField doneButton = new ButtonField();
    public final TextField title = new TextField();
    /** Active while the screen waits for its work to finish. */
    public final Field progress = new Field();
    public final DialogField dialog = new DialogField();
    public PresenterContract contract;

    protected PresenterState(Presenter presenter) {
        this.presenter = presenter;
    }

    /** A section of this state whose widget the function finds in the view. */
    public SectionField createSection(Function widget) {
        return new SectionField(this, widget);
    }

    public void bind(Object contract) {
        this.contract = (PresenterContract) contract;
    }
}
