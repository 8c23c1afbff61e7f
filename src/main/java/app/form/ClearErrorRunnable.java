package app.form;

/**
 * Clears the error on one input, run from each input's change binding. The index must match the
 * mapping in run(), as used in events().
 */
public final class ClearErrorRunnable implements Runnable {
    public final IdentityFormPresenter presenter;
    public final int fieldIndex;

    public ClearErrorRunnable(IdentityFormPresenter identityFormPresenter, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.presenter = identityFormPresenter;
    }

    @Override
    public final void run() {
        switch (this.fieldIndex) {
            case 0:
                ((IdentityFormView) this.presenter.state).nationalNumberInput.setError((String) null);
                return;
            case 1:
                ((IdentityFormView) this.presenter.state).dniValueInput.setError((String) null);
                return;
            case 2:
                ((IdentityFormView) this.presenter.state).fullNameInput.setError((String) null);
                return;
            // Any index other than 0–2 clears the email input's error.
            default:
                ((IdentityFormView) this.presenter.state).emailInput.setError((String) null);
                return;
        }
    }
}
