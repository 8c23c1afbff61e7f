package paymentmethods;

import cards.CardRepository;

import java.util.List;

/**
 * The presenter of the payment methods: the saved cards, and the ids of the cards picked.
 */
public final class PaymentMethodPresenter {
    public final CardRepository cardRepository;
    public List selectedIds;

    public PaymentMethodPresenter(CardRepository cardRepository, List selectedIds) {
        this.cardRepository = cardRepository;
        this.selectedIds = selectedIds;
    }
}
