package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.RideSessionManager;
import app.graph.AppGraph;

import dispatch.DispatchServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import K9.Pair;

import ld.ConfirmEvent;
import ld.ConfirmEventType;

import model.ActiveSession;
import model.Address;
import model.DriverProfile;
import model.TariffSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.Account;
import settings.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationScreenTest {
    @Test
    public void chosenChannelsAreSavedThroughTheServerAndTheScreenCloses() throws Exception {
        RideSessionManager session = Sessions.connected(DispatchServer.fromSettings(), new AppGraph());
        Address city = new Address("city");
        Address airport = new Address("airport");
        session.sessionState = new ActiveSession();
        session.orderDetails = new TariffSelection();
        session.account = new Account();
        ((Account) session.account).contactInfo = new Account.ContactInfo();
        session.preferences = new Preferences();
        ((Preferences) session.preferences).channels = List.of(city);
        ConfirmationScreen screen = new ConfirmationScreen(() -> session, true);
        screen.onStart();
        DriverProfile profile = new DriverProfile();
        profile.availableChannels = new ArrayList<>(List.of(city, airport));
        Sessions.push(session, profile);

        screen.handleIntent(new ConfirmEvent(ConfirmEventType.TOGGLE_CHANNEL, new Pair(airport, true)));
        screen.handleIntent(new ConfirmEvent(ConfirmEventType.SAVE, null));

        assertEquals(Set.of(city, airport), new HashSet<>(((Preferences) session.preferences).channels));
        assertTrue(screen.dismissed);
        screen.closed.test().assertComplete();
    }
}
