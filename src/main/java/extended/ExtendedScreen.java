package extended;

import app.presentation.form.FormScreen;

import deletion.IntFactory;

import widgets.FormContext;
import widgets.FormInput;
import widgets.OptionInput;

/**
 * The form screen of every mode but 0: the form's fields, a switch for the form's mode, a status
 * line (set by the presenter) and a button that opens the form on the web.
 */
public final class ExtendedScreen extends FormScreen {
    public final FormInput modeButton;
    public final WebAction webAction;
    public OptionInput statusField;

    public ExtendedScreen(FormContext context) {
        super(context);
        this.modeButton = new FormInput(this, new IntFactory(0));
        this.webAction = new WebAction(this, new IntFactory(1));
    }
}
