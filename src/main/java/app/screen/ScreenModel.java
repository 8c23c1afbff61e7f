package app.screen;

import app.model.ProgressModel;
import app.state.ScreenState;
import app.viewmodel.ButtonModel;
import app.viewmodel.DialogModel;
import app.viewmodel.InputModel;

import java.util.function.Function;

/**
 * The view model that every screen has: its back button, its progress and its dialog.
 */
public abstract class ScreenModel implements ScreenState {
    public final ButtonModel backButton = new ButtonModel(this, null);
    public final ProgressModel progress = new ProgressModel();
    public final DialogModel dialogs = new DialogModel();

    /** A text input of this model whose widget the function finds in the view. */
    public InputModel createInput(Function widget) {
        return new InputModel(this, widget);
    }
}
