/*
 * Presenter subclass that only holds public slots for list, text, tab and button components and
 * passes its screen context on to the base presenter.
 */
package app.screen;

import app.presenter.BasePresenter;

import app.ui.ButtonComponent;
import app.ui.ListComponent;
import app.ui.ScreenContext;
import app.ui.TabComponent;
import app.ui.TextComponent;

public final class ScreenPresenter extends BasePresenter {

    public ListComponent paymentMethods;
    public TextComponent transactionHistory;
    public TextComponent payoutStripe;
    public TabComponent payout;
    public ButtonComponent receiptSettings;
    public ButtonComponent backButton;

    public ScreenPresenter(ScreenContext screenContext) {
        super(screenContext);
    }
}
