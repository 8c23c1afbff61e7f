package caches;

import cards.Card;
import cards.CardEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The saved cards by key. Cards of the same brand and last digits are the same card saved more
 * than once, and so are related.
 */
public final class CardCache {
    public final Map<String, CardEntry> entries = new ConcurrentHashMap<>();

    public void put(CardEntry entry) {
        entries.put(entry.getKey(), entry);
    }

    /**
     * The entries of the card under the key, that entry with them; an unknown key has none.
     */
    public Collection<CardEntry> getRelated(String key) {
        List<CardEntry> related = new ArrayList<>();
        CardEntry entry = entries.get(key);
        if (entry == null) {
            return related;
        }
        Card card = (Card) entry.value;
        for (CardEntry other : entries.values()) {
            Card otherCard = (Card) other.value;
            if (otherCard.type == card.type && Objects.equals(otherCard.lastDigits, card.lastDigits)) {
                related.add(other);
            }
        }
        return related;
    }
}
