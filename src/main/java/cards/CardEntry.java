package cards;

import stored.StoredEntry;

/**
 * A saved card kept under its key.
 */
public final class CardEntry extends StoredEntry {
    private final String key;

    public CardEntry(String key, Card card) {
        super(card);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
