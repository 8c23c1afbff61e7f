/*
 * Drives an AuthEventHandler of kind 1 through connection states dispatched by a session manager.
 * Each test then checks which of the host's steps are finished, which step is current, and the
 * transition and migrating flag the host holds. Setup builds the step sequence in order, mostly
 * from FlowSteps whose start does nothing, plus a real AuthStatusStep and a stub ProfileSetupStep.
 * It also marks the intro as finished before any event.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppContext;
import app.data.action.ScreenTransition;
import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;
import app.graph.AppGraph;
import app.host.StepHost;
import app.navigation.ScreenRouter;
import app.steps.FlowStep;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's handler (kind 1): what each sign-in state does to the start's steps. */
@RunWith(RobolectricTestRunner.class)
public class AuthEventHandlerTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The trampoline scheduler runs work on the calling thread, so the handler's effects are in
     * place when dispatchState returns.
     */
    final SessionManager session = new SessionManager(Schedulers.trampoline(), null, "1");
    final StepHost host = new StepHost(null);

    /**
     * Appends the step to the host's sequence, so the call order in setUp is the sequence order.
     */
    private <T extends AppStep> T add(T step) {
        host.stepSequence.steps.add(step);
        return step;
    }

    private FlowStep step() {
        return add(new FlowStep(host) {
            @Override
            public void start() {
            }

            @Override
            public String getStepName() {
                return "page";
            }
        });
    }

    @Before
    public void setUp() {
        host.graph = new AppGraph();
        host.graph.sessionManager = session;
        host.appContext = new AppContext(null, null);
        host.navigator = host.screens = new ScreenRouter(app);
        host.introStep = step();
        host.welcomeStep = step();
        host.permissionsStep = step();
        host.authStatusStep = add(new AuthStatusStep(host));
        host.profileStep = step();
        host.profileDetailsStep = add(new ProfileSetupStep(host) {
            @Override
            public void start() {
            }

            @Override
            public String getStepName() {
                return "details";
            }
        });
        host.profileExtrasStep = step();
        host.tutorialStep = step();
        host.finalStep = step();
        host.homeStep = step();
        host.ordersStep = step();
        host.accountStep = step();
        host.paymentStep = step();
        host.historyStep = step();
        host.notificationsStep = step();
        // The intro is done before any event; the sign-out test checks that it stays finished.
        host.introStep.finished = true;
        session.listeners.add(new AuthEventHandler(host, 1));
    }

    @Test
    public void signingOutSendsTheDriverBackToTheWelcomePage() {
        // Every step is finished first, so the test shows that sign-out reopens the steps after
        // the intro.
        host.stepSequence.steps.forEach(AppStep::complete);
        session.dispatchState(ConnectionState.LogoutAccount);
        assertSame(host.welcomeStep, host.stepSequence.current);
        assertFalse(host.homeStep.finished || host.profileStep.finished || host.authStatusStep.finished);
        assertTrue(host.introStep.finished);
        assertEquals(ScreenTransition.LEFT_TO_RIGHT, host.transition);
    }

    @Test
    public void anUnregisteredDriverFillsInTheProfileUnlessNothingIsMissing() {
        // One missing profile entry keeps the profile steps open. Clearing the list below then
        // lets all three profile steps finish on the same state.
        session.token = "t-1";
        session.profileState.entries.add("surname");
        session.dispatchState(ConnectionState.NoRegistration);
        assertTrue(host.welcomeStep.finished && host.permissionsStep.finished);
        assertFalse(host.profileStep.finished || host.profileDetailsStep.finished);
        assertSame(host.authStatusStep, host.stepSequence.current);
        // The status step's flow gets both the dispatched state and the session's token as it
        // stood at dispatch.
        assertEquals(ConnectionState.NoRegistration, host.authStatusStep.flow.state);
        assertEquals("t-1", host.authStatusStep.flow.token);

        session.profileState.entries.clear();
        session.dispatchState(ConnectionState.NoRegistration);
        assertTrue(host.profileStep.finished && host.profileDetailsStep.finished && host.profileExtrasStep.finished);
    }

    @Test
    public void statesWhileSigningInShowOnTheOpenStatusPage() {
        // With the sequence restarted and welcome and permissions completed, the states below
        // reach the status step's flow.
        host.stepSequence.restart();
        host.welcomeStep.complete();
        host.permissionsStep.complete();
        session.token = "t-2";
        session.dispatchState(ConnectionState.SigningIn);
        assertEquals(ConnectionState.SigningIn, host.authStatusStep.flow.state);
        assertEquals("t-2", host.authStatusStep.flow.token);
        session.dispatchState(ConnectionState.SignedIn);
        // SignedIn finishes the status step and the profile extras, leaving the tutorial current.
        assertTrue(host.authStatusStep.finished && host.profileExtrasStep.finished);
        assertSame(host.tutorialStep, host.stepSequence.current);
    }

    @Test
    public void switchingProfileKeepsTheSystemTransitionUntilTheProfileIsSettled() {
        // SwitchProfile sets the migrating flag. The next settling state clears it and leaves the
        // system default transition, not the sign-out slide.
        session.dispatchState(ConnectionState.SwitchProfile);
        assertTrue(host.migrating);
        session.dispatchState(ConnectionState.NoRegistration);
        assertEquals(ScreenTransition.DEFAULT_SYSTEM, host.transition);
        assertFalse(host.migrating);
    }
}
