/*
 * Runs CommunicationClient against a live DispatchServer and observes the outcome through the
 * SessionManager it shares with the test. The tests cover connecting and answering a tracked
 * query, signing in a driver known by installation id, reopening a closed connection, retrying an
 * unreachable port, and stopping after a remote disconnect. Progress needs both real time and
 * main-looper time, so each wait goes through await, which advances Robolectric's main looper and
 * also sleeps. The observed session statuses are 0 before any connection, 2 once connected and 3
 * after a remote disconnect.
 */
package communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bridge.ConnectionListener;
import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;

import dispatch.DispatchServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import model.Address;
import model.ReasonList;
import model.SessionQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionError;

import timing.Timer;

@RunWith(RobolectricTestRunner.class)
public class DispatchConnectionTest {
    /**
     * Uses the dispatch.host system property when it is set, and otherwise the loopback address.
     */
    static final String HOST = System.getProperty("dispatch.host", java.net.InetAddress.getLoopbackAddress().getHostAddress());
    DispatchServer server;
    final SessionManager session = new SessionManager(Schedulers.trampoline(), null, "1.0");
    CommunicationClient client;

    void start(int port) {
        // A fresh client is built for each test around the shared session. tearDown stops it and
        // closes the server, so every test must set both.
        client = new CommunicationClient(null, null, new ClientConfig(HOST, port, 2000), new Timer(10, 40), session);
        client.start(null);
    }

    void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each idling the main looper for 10 ms and sleeping 10 ms, so a
        // condition has at least about 3 seconds of wall time before the final assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    Object ask() {
        // Sends a SessionQuery for "ride-1" and blocks for at most 2 seconds, failing with a
        // timeout error if no answer arrives.
        return session.sendTracked(new SessionQuery(Address.of("ride-1"))).timeout(2, TimeUnit.SECONDS).blockingGet();
    }

    @After
    public void tearDown() throws Exception {
        client.stop();
        server.close();
    }

    @Test
    public void sessionConnectsAndARequestGetsItsAnswer() throws Exception {
        server = DispatchServer.fromSettings();
        start(server.port());
        // The reason is added before the query is sent, so the first reason in the reply is this
        // one.
        server.reportReasons.add("custom_reason");
        await(() -> session.status == 2 && client.active);
        assertEquals("custom_reason", ((ReasonList) ask()).reasons.get(0));
    }

    @Test
    public void initLoadsTheKnownDriverAndSignsIn() throws Exception {
        server = DispatchServer.fromSettings();
        // The server maps installation id "phone-1" to "driver-7". The tag store receives
        // INSTALLATION_ID_TAG below, so the session can resolve the driver from it.
        server.users.put(Address.of("phone-1"), Address.of("driver-7"));
        storage.Clock tags = new storage.Clock();
        tags.put("INSTALLATION_ID_TAG", "phone-1");
        session.dependencies = new di.Dependencies(new store.StoreHolder(new refs.CacheRef(tags)), session);
        session.requestTracker = new app.captcha.RecaptchaV3Manager(new app.captcha.Transport() { }, null);
        session.growthEnabled = true;
        session.userRequest = Address.of("driver-7");
        start(server.port());
        await(() -> session.status == 2);
        // The growth session starts only after the connection is up. The test then waits for
        // SignedIn and checks that the token is the one the server issued to driver-7 and that
        // USER_ID_TAG now holds "driver-7".
        session.startGrowthSession();
        await(() -> session.state == ConnectionState.SignedIn);
        assertEquals(server.tokens.get(Address.of("driver-7")), session.token);
        assertEquals("driver-7", tags.getString("USER_ID_TAG", null));
    }

    @Test
    public void lostConnectionIsOpenedAgain() throws Exception {
        server = DispatchServer.fromSettings();
        start(server.port());
        await(() -> session.status == 2);
        // The first connection is kept so that the wait below requires a different, non-null
        // connection, not just status 2 again.
        Connection first = session.connection;
        first.close();
        await(() -> session.status == 2 && session.connection != null && session.connection != first);
        assertTrue(ask() instanceof ReasonList);
    }

    @Test
    public void unreachableServerIsTriedAgainUntilItListens() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system. Closing the socket leaves nothing
        // listening there, so the client's attempts fail until the server starts.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        start(port);
        // After at least two retries the status is still 0. The server then opens on the same
        // port, and the same client connects without being restarted.
        await(() -> client.connectionManager.retryCount >= 2);
        assertEquals(0, session.status);
        server = new DispatchServer(HOST, port);
        await(() -> session.status == 2);
    }

    @Test
    public void remoteDisconnectStopsTheClient() throws Exception {
        server = DispatchServer.fromSettings();
        start(server.port());
        await(() -> session.status == 2);
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        // The listener is added after connecting, so it records only the states from the
        // disconnect onward.
        session.listeners.add((ConnectionListener) states::add);
        session.disconnect("replaced", true);
        await(() -> session.status == 3);
        // Extra main-looper time lets queued listener callbacks run before the recorded states are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(states.contains(ConnectionState.RemoteDisconnect));
        assertTrue(client.connectionManager.connections.isEmpty());
        // Once the client is stopped, a new tracked request fails at once with SessionError code 2
        // instead of waiting for a reply.
        session.sendTracked(new SessionQuery(Address.of("ride-1"))).test()
                .assertError(error -> SessionError.codeOf((Throwable) error) == 2);
    }
}
