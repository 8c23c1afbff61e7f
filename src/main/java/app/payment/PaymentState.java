/*
 * Holds the payment screen's fields, assigned by PaymentPresenter.createState, and the
 * approvalRequired flag, which mirrors the presenter's expanded state. On bind it reapplies the
 * close and done visibility that flag implies.
 */
package app.payment;

import app.presenter.PresenterState;

import app.state.ButtonField;
import app.state.ListField;
import app.state.Presenter;
import app.state.SectionField;
import app.state.TextField;
import app.state.ToggleField;

public final class PaymentState extends PresenterState {
    public ButtonField primaryButton;
    public TextField tipButton;
    public TextField noteButton;
    public ToggleField totalAmountField;
    public ToggleField extraAmountField;
    public SectionField detailsSection;
    public ListField itemsList;
    public TextField couponField;
    public ToggleField confirmTotalField;
    public ToggleField cashOption;
    public ToggleField terminalOption;
    public TextField corporateOption;
    public TextField walletOption;
    /**
     * Set by the presenter on each kind-15 event and read again on every non-null bind.
     */
    public boolean approvalRequired;

    @Override
    public void bind(Object obj) {
        // Throws ClassCastException for anything that is not a PaymentPresenterContract; null
        // passes the cast.
        super.bind((PaymentPresenterContract) obj);
        if (obj != null) {
            // Close is shown only when approval is required, and done only when it is not,
            // matching what the presenter sets for kind 15.
            this.closeButton.setVisible(this.approvalRequired);
            this.doneButton.setVisible(!this.approvalRequired);
        }
    }

    public PaymentState(Presenter presenter) {
        super(presenter);
    }
}
