package repositories;

import java.util.HashMap;
import java.util.Map;

/**
 * The driver's saved cards as last loaded.
 */
public final class CardsCache implements CardsRepository {
    public final State state = new State();

    /** The saved cards (entries.ChatEntry) by the address of their account. */
    public static final class State {
        public final Map<Object, Object> cardsByAddress = new HashMap<>();
    }
}
