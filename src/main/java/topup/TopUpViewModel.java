package topup;

import domain.TopUpMethod;

import payment.TopUpAmount;
import payment.TopUpSelection;

import repository.TopUpRepository;

import result.TopUpResult;

/**
 * The top-up screen's state: the selection, the amount and the card details, and the last result.
 */
public final class TopUpViewModel {
    public final TopUpRepository topUpRepository;
    public final TopUpSelection selection;
    public TopUpAmount amount;
    public String paymentDetails;
    public TopUpMethod lastMethod;
    public TopUpResult lastResult;

    public TopUpViewModel(TopUpRepository topUpRepository, TopUpSelection selection, TopUpAmount amount) {
        this.topUpRepository = topUpRepository;
        this.selection = selection;
        this.amount = amount;
    }
}
