/*
 * Tests DelayedTask, a Runnable acting on a SheetHost that shows a dialog sheet and may hold a
 * ServiceContainer. Kind 0 hides and re-enables the container when one is present, and it also
 * dismisses the sheet. Other kinds only disable the container and leave the sheet showing.
 */
package app.telradex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import host.SheetHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {

    private Dialog sheet;
    private SheetHost host;
    private ServiceContainer container;

    /**
     * Each test starts with a shown sheet and a container updated with an offer and made active,
     * so each effect of run shows up against that state.
     */
    @Before
    public void showSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sheet = new Dialog(activity);
        sheet.show();
        host = new SheetHost(sheet);
        container = new ServiceContainer(new View(activity));
        container.update("offer", true, false);
        container.setActive(true);
    }

    @Test
    public void kindZeroClearsTheContainerAndDismissesTheSheet() {
        host.container = container;

        new DelayedTask(host, 0).run();

        assertEquals(View.GONE, container.view.getVisibility());
        assertTrue(container.view.isEnabled());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void kindZeroStillDismissesWithoutAContainer() {
        // With no container set, kind 0 still dismisses the sheet without failing.
        new DelayedTask(host, 0).run();

        assertFalse(sheet.isShowing());
    }

    @Test
    public void otherKindsOnlyDeactivateTheContainer() {
        host.container = container;

        new DelayedTask(host, 1).run();

        assertFalse(container.view.isEnabled());
        assertEquals(View.VISIBLE, container.view.getVisibility());
        assertTrue(sheet.isShowing());
    }
}
