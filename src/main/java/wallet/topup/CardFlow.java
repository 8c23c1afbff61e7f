package wallet.topup;

import analytics.EventParams;
import analytics.SendMode;

import app.analytics.Analytics;
import app.di.AppComponent;

import java.util.Arrays;

import mvp.BasePresenter;

import ub.ScreenContext;

/**
 * The emergency screen's presenter: the first two of the driver's SOS phones, which the screen
 * offers to call where the driver has more than one (the main screen and an order's screen open
 * it). Calling one dials it, as a single SOS phone is dialled, and closes the screen.
 */
public final class CardFlow extends BasePresenter {
    public final String first;
    public final String second;

    /** What the screen is told: the phones to offer. */
    public enum EmergencyCommand {
        SHOW_PHONES
    }

    public CardFlow(ScreenContext context, String first, String second) {
        super(context);
        this.first = first;
        this.second = second;
        emit(EmergencyCommand.SHOW_PHONES, Arrays.asList(first, second));
    }

    public void call(String phone) {
        ((AppComponent) host.component.parent).sosController().call(phone);
        Analytics.trackWithOptions("Trip_SOSCalled", new EventParams(SendMode.INSTANTLY, 3));
        close();
    }
}
