package settings;

import android.app.Activity;

import items.ButtonItemBase;

/**
 * The button that adds a card.
 */
public final class CardsItem extends ButtonItemBase {

    public CardsItem(Activity activity, int id) {
        super(activity, id);
    }
}
