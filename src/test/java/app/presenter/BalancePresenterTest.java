/*
 * Checks that BalancePresenter keeps a selected id only when the choice is confirmed with DONE and
 * drops it on CLOSE, while both events complete the closed signal. The trampoline scheduler runs
 * the session's work on the calling thread, so the state can be asserted right after handleEvent
 * returns.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.RideSessionManager;
import app.events.BalanceEvent;
import app.events.BalanceEventType;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;

public class BalancePresenterTest {

    @Test
    public void doneKeepsTheChoiceAndCloseDropsIt() {
        RideSessionManager session = new RideSessionManager(Schedulers.trampoline());
        // Both presenters take the same session through a supplier lambda, so the two flows differ
        // only in their final event.
        BalancePresenter chosen = new BalancePresenter(() -> session);
        chosen.handleEvent(new BalanceEvent(BalanceEventType.SELECT, 7L));
        chosen.handleEvent(new BalanceEvent(BalanceEventType.DONE, null));
        BalancePresenter dropped = new BalancePresenter(() -> session);
        dropped.handleEvent(new BalanceEvent(BalanceEventType.SELECT, 7L));
        dropped.handleEvent(new BalanceEvent(BalanceEventType.CLOSE, null));

        assertEquals(Long.valueOf(7L), chosen.selectedId);
        assertTrue(chosen.closed.hasComplete());
        assertNull(dropped.selectedId);
        assertTrue(dropped.closed.hasComplete());
    }
}
