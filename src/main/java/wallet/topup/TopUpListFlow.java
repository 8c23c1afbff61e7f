package wallet.topup;

import app.list.ListPresenter;

import java.util.List;

import ub.ScreenContext;

/** The presenter of the list of the ways to top up the driver's balance. */
public final class TopUpListFlow extends ListPresenter {

    public TopUpListFlow(ScreenContext context, List items) {
        super(context, items);
    }
}
