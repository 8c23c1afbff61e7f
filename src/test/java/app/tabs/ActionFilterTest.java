/*
 * Tests ActionFilter, a predicate on ClearSignal that decides from the CodePresenter's selected
 * action. Kind 0 passes signals while copy-to-clipboard is chosen, and kind 1 passes them while
 * regenerate is chosen.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.code.CodeAction;
import app.presenter.CodePresenter;
import app.signals.ClearSignal;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;

public class ActionFilterTest {

    private final CodePresenter presenter = new CodePresenter();

    @Test
    public void kindZeroPassesSignalsOnlyWhenCopyIsChosen() {
        ActionFilter copy = new ActionFilter(presenter, 0);

        presenter.selectedAction = CodeAction.COPY_CODE_TO_CLIPBOARD;
        // The filter reads the presenter on each test call, so changing selectedAction afterwards
        // changes the outcome without a new filter.
        assertEquals(Long.valueOf(2L), Observable.just(new ClearSignal(), new ClearSignal())
                .filter(copy).count().blockingGet());
        presenter.selectedAction = CodeAction.REGENERATE_CODE;
        assertFalse(copy.test(new ClearSignal()));
    }

    @Test
    public void otherKindsPassSignalsOnlyWhenRegenerateIsChosen() {
        ActionFilter regenerate = new ActionFilter(presenter, 1);

        // With no action selected yet, kind 1 rejects the signal.
        assertFalse(regenerate.test(new ClearSignal()));
        presenter.selectedAction = CodeAction.REGENERATE_CODE;
        assertTrue(regenerate.test(new ClearSignal()));
    }
}
