package app.presenter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import model.Currency;
import model.WalletBalance;

import payment.PaymentDetails;

/**
 * The booking screen's mappings. 0: the wallet balance (an Optional) to the same amount as payment
 * details, still an Optional; 1: an accepted offer of the trip to the work that marks the booking
 * submitted.
 */
public final class StateMapper implements Function {
    public final BookingPresenter presenter;
    public final int variant;

    public StateMapper(BookingPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 0:
                return ((Optional) value).map(balance -> new PaymentDetails(((WalletBalance) balance).amount,
                        new Currency(((WalletBalance) balance).currency)));
            default:
                return Completable.fromAction(() -> presenter.submitted = true);
        }
    }
}
