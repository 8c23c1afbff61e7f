/*
 * Exercises RecaptchaV3Manager: requestClient sets state 2 and hands the client build to the
 * platform, and idling the main looper delivers the result to the queued pending actions. Success
 * sets state 3 and stores the client; a failure sets state 1 while attempts remain and state 4
 * once they are used up, and a missing platform fails at once with state 4. Each test reads state,
 * client, error and attemptsLeft directly after each request.
 */
package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import V2.PlatformClient;

import common.RecaptchaClientAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecaptchaV3ManagerTest {

    /**
     * One row per delivered result: the client, then the error.
     */
    private final List<Object[]> answers = new ArrayList<>();

    private RecaptchaV3Manager manager(PlatformClient platform) {
        RecaptchaV3Manager manager = new RecaptchaV3Manager(new Transport() { }, platform);
        // The queued action records what it receives, which lets tests check that actions run and
        // are removed.
        manager.pendingActions.add((client, error) -> answers.add(new Object[] {client, error}));
        return manager;
    }

    private static void settle() {
        // Runs tasks posted to the main looper, which is where a request completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestedClientIsHandedToTheQueuedActions() {
        RecaptchaV3Manager manager = manager(new PlatformClient(RuntimeEnvironment.getApplication()));

        manager.requestClient("site-key");
        // The state stays 2 until the looper runs.
        assertEquals(2, manager.state);
        settle();

        assertEquals(3, manager.state);
        assertEquals("site-key", ((RecaptchaClientAdapter) manager.client).getClient().siteKey);
        assertEquals(1, answers.size());
        assertSame(manager.client, answers.get(0)[0]);
        assertNull(answers.get(0)[1]);
        // Delivered actions are removed from the queue.
        assertTrue(manager.pendingActions.isEmpty());
        assertEquals(2, manager.attemptsLeft);
    }

    @Test
    public void withoutAPlatformTheQueuedActionsGetTheErrorAtOnce() {
        RecaptchaV3Manager manager = manager(null);

        // With no platform the request fails synchronously, before any looper run, and the action
        // gets a null client and the stored error.
        manager.requestClient("site-key");

        assertEquals(4, manager.state);
        assertTrue(manager.error instanceof IllegalStateException);
        assertNull(answers.get(0)[0]);
        assertSame(manager.error, answers.get(0)[1]);
    }

    @Test
    public void theSameKeyIsRequestedOnceAndANewKeyRestoresTheAttempts() {
        RecaptchaV3Manager manager = manager(new PlatformClient(RuntimeEnvironment.getApplication()));
        manager.requestClient("first");
        settle();

        // Asking again for the key the manager already has starts nothing and changes neither the
        // attempts nor the state.
        manager.requestClient("first");
        assertEquals(2, manager.attemptsLeft);
        assertEquals(3, manager.state);

        // A different key drops the current client at once and keeps attemptsLeft at 2.
        manager.requestClient("second");
        assertNull(manager.client);
        assertEquals(2, manager.attemptsLeft);
        settle();
        assertEquals("second", ((RecaptchaClientAdapter) manager.client).getClient().siteKey);
    }

    @Test
    public void failuresAllowRetriesWithTheSameKeyUntilTheAttemptsRunOut() {
        RecaptchaV3Manager manager = manager(new PlatformClient(RuntimeEnvironment.getApplication()));

        // A blank key fails with IllegalArgumentException, and state 1 still allows a retry.
        manager.requestClient(" ");
        settle();
        assertEquals(1, manager.state);
        assertTrue(manager.error instanceof IllegalArgumentException);
        assertNotNull(answers.get(0)[1]);

        manager.requestClient(" ");
        settle();
        assertEquals(1, manager.state);
        manager.requestClient(" ");
        settle();

        // The third failure uses the last attempt and sets state 4, after which further requests
        // leave it there.
        assertEquals(0, manager.attemptsLeft);
        assertEquals(4, manager.state);
        manager.requestClient(" ");
        assertEquals(4, manager.state);
    }
}
