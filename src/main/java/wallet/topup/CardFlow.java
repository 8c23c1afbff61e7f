package wallet.topup;

import app.flow.Flow;

import ub.ScreenContext;

/**
 * The flow that tops the wallet up with a card, opened with the two values that its screen shows.
 */
public final class CardFlow extends Flow {
    public final String first;
    public final String second;

    public CardFlow(ScreenContext context, String first, String second) {
        super(context);
        this.first = first;
        this.second = second;
    }
}
