package app.presenter;

import app.contract.LanguageAction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import payment.PaymentDetails;

/**
 * The booking screen's results. 0: the balance as payment details (an Optional) is kept as
 * cachedCost, null when unknown; 1: the payment's result hides progress, and a success (true)
 * marks the booking submitted and closes the screen.
 */
public final class BalanceConsumer implements Consumer {
    public final BookingPresenter presenter;
    public final int variant;

    public BalanceConsumer(BookingPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        switch (variant) {
            case 0:
                presenter.cachedCost = (PaymentDetails) ((Optional) value).orElse(null);
                return;
            default:
                presenter.send(LanguageAction.SHOW_PROGRESS, Boolean.FALSE);
                if ((Boolean) value) {
                    presenter.submitted = true;
                    presenter.close();
                }
        }
    }
}
