/*
 * Tests FirstSignInCompletedStep against a config service whose update call records each sign-in
 * request and answers with a given Completable, so each test controls when the update finishes.
 * The tests check that start sends one request marking the first sign-in and that completion
 * follows the answer. They also check that a flow handle opens on start and clears on close, and
 * that release closes any open flow.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.config.RemoteConfig;
import app.flow.FlowHandle;
import app.host.StepHost;
import app.model.SignInRequest;
import app.service.ConfigService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import org.junit.Test;

public class FirstSignInCompletedStepTest {
    private final List<SignInRequest> sent = new ArrayList<>();
    private final RemoteConfig config = new RemoteConfig();

    /**
     * Builds a fresh step and host on each call, while the shared list collects requests from
     * every step the test builds.
     */
    private FirstSignInCompletedStep step(Completable answer) {
        ConfigService service = new ConfigService(config, request -> {
            sent.add(request);
            return answer;
        });
        return new FirstSignInCompletedStep(new StepHost(service));
    }

    @Test
    public void startMarksTheFirstSignInAndOpensTheFlowUntilItCloses() {
        FirstSignInCompletedStep step = step(Completable.complete());
        assertFalse(step.isCompleted());
        step.start();
        assertTrue(sent.get(0).firstSignInCompleted);
        assertTrue(step.isCompleted());
        assertTrue(step.completed);
        FlowHandle flow = step.subFlow;
        assertNotNull(flow);
        // Start stamps startedAt; the test only checks that it is positive.
        assertTrue(step.startedAt > 0);
        flow.close();
        assertNull(step.subFlow);
    }

    @Test
    public void restartWhileTheUpdateIsPendingSendsItOnce() {
        CompletableSubject pending = CompletableSubject.create();
        FirstSignInCompletedStep step = step(pending);
        step.start();
        // A second start while the answer is pending sends nothing. Once the answer completes, the
        // next start sends again.
        step.start();
        assertEquals(1, sent.size());
        assertFalse(step.isCompleted());
        pending.onComplete();
        assertTrue(step.isCompleted());
        step.start();
        assertEquals(2, sent.size());
    }

    @Test
    public void releasedStepStillSendsTheUpdateButOpensNoFlow() {
        FirstSignInCompletedStep step = step(Completable.complete());
        step.release();
        step.start();
        assertEquals(1, sent.size());
        assertNull(step.subFlow);
    }

    @Test
    public void releaseClosesTheOpenFlowOnce() {
        FirstSignInCompletedStep step = step(CompletableSubject.create());
        step.start();
        FlowHandle flow = step.subFlow;
        step.release();
        assertTrue(flow.closed.hasComplete());
        assertNull(step.subFlow);
        // A second release on a step already released must not throw.
        step.release();
    }
}
