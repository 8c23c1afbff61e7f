package app.form;

/**
 * Clears the error on one input, run from each input's change binding. The index must match the
 * mapping in run(), as used in buildObservable.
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
                ((IdentityFormView) this.presenter.viewModel).nationalNumberInput.setError((String) null);
                return;
            case 1:
                ((IdentityFormView) this.presenter.viewModel).dniValueInput.setError((String) null);
                return;
            case 2:
                ((IdentityFormView) this.presenter.viewModel).fullNameInput.setError((String) null);
                return;
            // Any index other than 0–2 clears the email input's error.
            default:
                ((IdentityFormView) this.presenter.viewModel).emailInput.setError((String) null);
                return;
        }
    }
}
