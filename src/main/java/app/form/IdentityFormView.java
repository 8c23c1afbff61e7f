/*
 * Holds the identity form's view models as mutable public fields; the constructor only passes the
 * host to FormScreenModel, and IdentityFormPresenter.createState fills every field afterwards, so
 * they are null until then.
 */
package app.form;

import app.screen.FormScreenModel;
import app.viewmodel.ButtonModel;
import app.viewmodel.InputModel;
import app.viewmodel.ListModel;
import app.viewmodel.TextModel;
import app.viewmodel.ValueModel;
import app.viewmodel.ViewModelHost;

public final class IdentityFormView extends FormScreenModel {
    public InputModel emailInput;
    public InputModel fullNameInput;
    public ValueModel countryCode;
    public TextModel docTypeInput;
    public TextModel regionInput;
    public ListModel dniTypeSelector;
    public ButtonModel continueButton;
    public InputModel dniValueInput;
    public ButtonModel regionSelector;
    public InputModel nationalNumberInput;

    public IdentityFormView(ViewModelHost host) {super(host);
    }
}
