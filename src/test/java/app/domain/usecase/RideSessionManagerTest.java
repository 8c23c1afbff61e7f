/*
 * Tests how RideSessionManager handles received protocol messages: server texts and errors go to
 * their subjects, the driver's status goes to the header state, payout accounts go into a keyed
 * map, and location fixes are sent over the connection. Each message is passed to receive, and
 * blockingAwait waits for the result before anything is checked. The trampoline scheduler runs all
 * work on the test thread, so effects are visible as soon as that wait returns.
 */
package app.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import alerts.ServerAlert;

import app.location.ConnectionStateHolder;

import communication.Connection;

import components.ViewComponent;

import driverstatus.ConnectionStatus;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.ConfigSnapshot;
import model.ConnectionStatusMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.ErrorMessage;
import protocol.Location2;
import protocol.LocationUpdate;
import protocol.Message;
import protocol.ServerTextMessage;

import sources.HeaderSource;

import util.Utils;

@RunWith(RobolectricTestRunner.class)
public class RideSessionManagerTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets a fresh session.
     */
    private final RideSessionManager session = new RideSessionManager(Schedulers.trampoline());

    @Test
    public void serverTextsAndErrorsReachTheirStreams() {
        TestObserver<Object> texts = session.serverTextSubject.test();
        TestObserver<Object> alerts = session.errorSubject.test();
        ServerTextMessage text = new ServerTextMessage();
        text.text = "Road closed";
        ErrorMessage error = new ErrorMessage();
        error.code = 7;
        session.receive(text).blockingAwait();
        session.receive(error).blockingAwait();

        texts.assertValue("Road closed");
        // The error code is carried into the ServerAlert emitted on the error stream.
        assertEquals(7, ((ServerAlert) alerts.values().get(0)).code);
    }

    @Test
    public void theDriversStatusReachesTheHeaderUnlessItIsForAnotherOrder() {
        ViewComponent component = new ViewComponent();
        component.session = session;
        // The header reads the session through the component, so it sees the status that receive
        // sets.
        ConnectionStateHolder header = new ConnectionStateHolder(new HeaderSource(component));
        ConnectionStatusMessage status = new ConnectionStatusMessage();
        status.status = ConnectionStatus.ONLINE;
        session.receive(status).blockingAwait();
        status.status = ConnectionStatus.BUSY;
        // The same message is sent again, now naming another order; its BUSY status is ignored,
        // and the header keeps ONLINE.
        status.orderId = new protocol.Address("other", 0);
        session.receive(status).blockingAwait();

        assertEquals(ConnectionStatus.ONLINE, header.connectionState.getValue());
    }

    @Test
    public void payoutAccountsAreKeptUntilAnUpdateWithoutDetailsRemovesThem() {
        TestObserver<Object> removed = session.removedKeysSubject.test();
        Location2 account = new Location2();
        account.key = "card";
        account.details = "**** 4242";
        session.receive(account).blockingAwait();
        // Accounts are stored in activeOrders under their key.
        assertEquals(account, session.activeOrders.get("card"));

        account.details = null;
        // A repeat of the same key with null details removes the entry and emits the key on
        // removedKeysSubject.
        session.receive(account).blockingAwait();
        assertFalse(session.activeOrders.containsKey("card"));
        removed.assertValue("card");
    }

    @Test
    public void locationFixesNewerThanTheLastKnownArePostedToTheServer() {
        List<Message> sent = new ArrayList<>();
        session.connection.connection = new Connection() {
            @Override
            public void send(Message message) {
                try {
                    // Serializing each sent message proves it can be encoded; a failure becomes an
                    // IllegalStateException so the test fails.
                    Utils.serialize(message);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                sent.add(message);
            }

            @Override
            public void close() {
            }
        };
        // The fix at exactly 1000 is not sent; only the later fix at 2000 is, so a fix must be
        // strictly newer.
        session.locationReporter.minTimestamp = 1000L;
        session.onLocationChanged(new ConfigSnapshot(52.5, 13.4, 5f, 1000L));
        session.onLocationChanged(new ConfigSnapshot(52.5, 13.4, 5f, 2000L));

        assertEquals(1, sent.size());
        assertEquals(2000L, ((LocationUpdate) sent.get(0)).location.timestamp);
    }
}
