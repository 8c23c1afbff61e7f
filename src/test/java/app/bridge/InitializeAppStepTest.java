/*
 * Drives InitializeAppStep through a StepHost, using a real SessionManager on a trampoline
 * scheduler, a local DispatchServer and a ScreenRouter backed by the Robolectric application.
 * setUp fills the host graph, then queues the step under test and a counting stub step, and
 * restarts the sequence so the step is already running when each test begins. Each test pushes
 * ConnectionState values through session.dispatchState and checks which activity was started, the
 * step's open flow, and whether the step finished and handed over to the next step. tearDown stops
 * the session's event bus and closes the server.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.core.AppContext;
import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;
import app.graph.AppGraph;
import app.host.StepHost;
import app.model.FlowDependencies;
import app.navigation.ScreenRouter;
import app.steps.FlowStep;

import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import communication.ClientConfig;
import communication.CommunicationClient;

import dispatch.DispatchServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

import timing.Timer;

@RunWith(RobolectricTestRunner.class)
public class InitializeAppStepTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The trampoline scheduler runs emitted work on the calling thread, so effects of
     * dispatchState are visible on the very next line.
     */
    final SessionManager session = new SessionManager(Schedulers.trampoline(), null, "1");
    final StepHost host = new StepHost(null);
    final ScreenRouter router = new ScreenRouter(app);
    DispatchServer server;
    InitializeAppStep step;
    /**
     * Counts starts of the stub step that follows the step under test; 1 means the sequence
     * advanced exactly once.
     */
    int nextStarts;

    @Before
    public void setUp() throws Exception {
        server = DispatchServer.fromSettings();
        // The client is pointed at the local server's host address and port and is given the
        // session; the instance itself is not kept.
        new CommunicationClient(null, null, new ClientConfig(server.socket.getInetAddress().getHostAddress(),
                server.port(), 2000), new Timer(10, 40), session);
        host.graph = new AppGraph();
        host.graph.sessionManager = session;
        host.graph.settings = new AppSettings(app.getSharedPreferences("start", 0));
        host.appContext = new AppContext(null, null);
        host.navigator = host.screens = router;
        step = new InitializeAppStep(host);
        // The step under test must come first and the stub second, so that finishing the step is
        // what starts the stub.
        host.stepSequence.steps.add(step);
        host.stepSequence.steps.add(new FlowStep(host) {
            @Override
            public void start() {
                nextStarts++;
            }

            @Override
            public String getStepName() {
                return "next";
            }
        });
        // Starts the sequence from its first step, so tests can rely on the step having started,
        // for example with the event bus already running.
        host.stepSequence.restart();
    }

    @After
    public void tearDown() throws Exception {
        // Both are released after every test, so no bus or socket carries over into the next one.
        session.eventBus.stop();
        server.close();
    }

    /**
     * Pops the next intent recorded by the Robolectric shadow application and returns its class
     * name, or null if none is queued; each call consumes one intent, so later calls see only
     * newer starts.
     */
    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startConnectsToTheServerAndAnActualVersionEndsTheStep() {
        // Already true here because restart() in setUp started the step.
        assertTrue(session.eventBus.started);
        session.dispatchState(ConnectionState.AppVersionActual);
        assertTrue(step.finished);
        assertEquals(1, nextStarts);
    }

    @Test
    public void aStateOpensTheStatusPageAndLaterStatesShowInIt() {
        // With no flow open, a first non-final state opens the sign-in status page.
        session.dispatchState(ConnectionState.OutdatedApp);
        assertEquals(SignInStatusActivity.class.getName(), started());
        session.dispatchState(ConnectionState.AuthAccessDenied);
        // While that page is open, a later state starts no second activity and is written into the
        // open flow instead.
        assertNull(started());
        assertEquals(ConnectionState.AuthAccessDenied, step.currentFlow.state);
        step.currentFlow.close();
        // Closing the flow clears step.currentFlow, so the next state opens the page again.
        assertNull(step.currentFlow);
        session.dispatchState(ConnectionState.InvalidBundle);
        assertEquals(SignInStatusActivity.class.getName(), started());
    }

    @Test
    public void aNewVersionIsShownUntilTheDriverOptsOut() {
        session.dispatchState(ConnectionState.NewVersionAvailable);
        assertEquals(SignInStatusActivity.class.getName(), started());
        step.currentFlow.close();
        // Writes the opt-out key into the same settings object the step reads.
        host.graph.settings.putString("app_update_available_do_not_show_more", "true");
        session.dispatchState(ConnectionState.NewVersionAvailable);
        // Once the driver has opted out, the same state opens nothing and the step finishes
        // instead.
        assertNull(started());
        assertTrue(step.finished);
    }

    @Test
    public void initializingIsShownOnlyWhenTheStepStartsAgain() {
        session.dispatchState(ConnectionState.InitializingApp);
        // InitializingApp on its own starts no page.
        assertNull(started());
        session.dispatchState(ConnectionState.OutdatedApp);
        step.stop();
        assertNull(step.currentFlow);
        // Discards the intent left by OutdatedApp, so the assertion below sees only what
        // restarting the step opened.
        started();
        step.start();
        assertEquals(SignInStatusActivity.class.getName(), started());
        // After a restart the flow shows InitializingApp, not the OutdatedApp state dispatched
        // earlier.
        assertEquals(ConnectionState.InitializingApp, step.currentFlow.state);
    }

    @Test
    public void aDisabledAppOffersGetInTouchAndItsPageCanLeaveTheApp() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the router a real activity, which is where the get-in-touch page is started from.
        router.activity = top;
        // reason is a field on the enum constant, so it is shared by every use of AppDisabled.
        ConnectionState.AppDisabled.reason = "blocked";
        session.dispatchState(ConnectionState.AppDisabled);
        // This start is recorded on top's shadow rather than the application's, which is why
        // started() is not used here.
        assertEquals(GetInTouchActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        AppDisabledStep flow = step.subFlowHolder;
        assertEquals("blocked", ((FlowDependencies) flow.dependency).reason);
        // onDisabled finishes the activity the router holds.
        flow.onDisabled();
        assertTrue(top.isFinishing());
        flow.close();
        // Closing the disabled flow releases the step's subFlowHolder.
        assertNull(step.subFlowHolder);
    }
}
