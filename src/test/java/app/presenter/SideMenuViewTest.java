package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import app.payment.PaymentOptions;
import app.payment.types.PaymentChannel;

import cache.OfferCache;

import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest;

import driverstatus.ConnectionStatus;

import entity.Offer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Address;
import model.ConnectionStatusMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SideMenuViewTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The offer at the address, as the server pushes it, once the app keeps it. */
    private static void serverOffers(String address) throws Exception {
        Offer offer = new Offer();
        offer.address = new Address(address);
        offer.model = new protocol.RemoveRequest();
        Start.server.offer(offer, address);
        OfferCache kept = ((id.OfferActions) ((DriverApplication) RuntimeEnvironment.getApplication()).graph.offerActions).state.syncUseCase.cache;
        Screens.until(() -> kept.snapshot().stream().anyMatch(held -> ((Offer) held).address.equals(offer.address)));
    }

    @Test
    public void theCardsScreenFollowsThePendingOffersOnlyWhileStartedAndNotBusy() throws Exception {
        PaymentOptions options = new PaymentOptions("default");
        options.channels = Map.of(PaymentChannel.BY_CARD, Map.of("default", new ArrayList<>(List.of(Address.of("card-1")))));
        Start.server.paymentOptions.put(Start.DRIVER, List.of(options));
        Activity credit = DriverCreditInfoActivityTest.openCredit();
        serverOffers("offer-1");
        ((ViewGroup) credit.findViewById(R.id.credit_info_history)).getChildAt(0).performClick();
        ActivityController<? extends Activity> cards = Screens.build(shadowOf(credit).getNextStartedActivity());
        SideMenuView list = ((CreditCardsActivity) cards.get()).presenter;
        assertEquals(1, ((List<?>) list.menuState.payload).size());

        cards.pause().stop();
        serverOffers("offer-2");
        assertEquals(1, ((List<?>) list.menuState.payload).size());
        cards.start();
        assertEquals(2, ((List<?>) list.menuState.payload).size());
        ConnectionStatusMessage busy = new ConnectionStatusMessage();
        busy.status = ConnectionStatus.BUSY;
        Start.server.publish(busy);
        Screens.until(() -> List.of().equals(list.menuState.payload));
        assertEquals(List.of(), list.menuState.payload);
    }
}
