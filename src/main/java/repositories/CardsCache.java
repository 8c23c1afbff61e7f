package repositories;

import cards.Card;
import cards.CardEntry;
import cards.CardRepository;

import java.util.HashMap;
import java.util.Map;

import model.Address;

/**
 * The driver's saved cards as last loaded: the payment's card step reads them as its
 * CardRepository, the top-up finds the card to pay with by its account.
 */
public final class CardsCache extends CardRepository implements CardsRepository {
    public final State state = new State();

    /** The saved cards (entries.ChatEntry) by the address of their account. */
    public static final class State {
        public final Map<Object, Object> cardsByAddress = new HashMap<>();
    }

    /** The card that the driver saved for the account: the top-up pays with it, and its record is known. */
    public void save(Address account, Object card) {
        state.cardsByAddress.put(account, card);
        Card record = new Card();
        record.id = account.id;
        record.accountId = account;
        record.enabled = true;
        cache.put(new CardEntry(account.id, record));
    }
}
