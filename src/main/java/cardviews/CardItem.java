package cardviews;

import cardmodel.CardType;

/**
 * A saved card as a row of the payment methods: its key, brand, masked number and expiry (null
 * when unknown), and the flags that the row is drawn by.
 */
public final class CardItem {
    public final String key;
    public final CardType type;
    public final String maskedNumber;
    public final String expiry;
    public final boolean noneSelected;
    public final boolean pending;
    public final boolean noSelection;
    public final boolean expired;
    public final boolean enabledSelected;

    public CardItem(String key, CardType type, String maskedNumber, String expiry, boolean noneSelected,
            boolean pending, boolean noSelection, boolean expired, boolean enabledSelected) {
        this.key = key;
        this.type = type;
        this.maskedNumber = maskedNumber;
        this.expiry = expiry;
        this.noneSelected = noneSelected;
        this.pending = pending;
        this.noSelection = noSelection;
        this.expired = expired;
        this.enabledSelected = enabledSelected;
    }
}
