package cards;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The panel of an offer card that further card content is laid into.
 */
public final class CardPanel {
    public final Context context;
    public final ViewGroup container;

    public CardPanel(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
