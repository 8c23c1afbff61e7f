/*
 * BackgroundRestrictionsHandler wraps a RestrictionConfig made of an intent function, a key and a
 * label function. Applying it asks for the intent and records the restriction as acknowledged.
 * That record is read back by new handlers with the same key. A handler whose requiresResolution
 * is false refuses resolve.
 */
package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRestrictionsHandlerTest {

    @Test
    public void applyingCountsTheRestrictionAsAcknowledgedEvenWithoutAScreen() {
        Application app = RuntimeEnvironment.getApplication();
        int[] asked = {0};
        // The counter records each call to the intent function, which returns no Intent, as if
        // there were no settings screen to open.
        RestrictionConfig config = new RestrictionConfig((context, launcher) -> {
            asked[0]++;
            return (Intent) null;
        }, "battery_optimisation", context -> "Battery optimisation");
        BackgroundRestrictionsHandler handler = new BackgroundRestrictionsHandler(app, config);
        assertFalse(handler.isAcknowledged());
        assertEquals("Battery optimisation", handler.getLabel());

        // apply calls the intent function once and marks the restriction acknowledged even though
        // no Intent came back.
        handler.apply();

        assertEquals(1, asked[0]);
        assertTrue(handler.isAcknowledged());
        // A new handler with the same key on the same app reads acknowledged, so the mark outlives
        // the handler. The "autostart" key does not, so the mark is kept per key.
        assertTrue(new BackgroundRestrictionsHandler(app, config).isAcknowledged());
        assertFalse(new BackgroundRestrictionsHandler(app, new RestrictionConfig((c, l) -> null, "autostart", c -> "")).isAcknowledged());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void aSimpleRestrictionCannotBeResolved() {
        RestrictionConfig config = new RestrictionConfig((c, l) -> null, "autostart", c -> "Autostart");
        BackgroundRestrictionsHandler handler = new BackgroundRestrictionsHandler(RuntimeEnvironment.getApplication(), config);
        assertFalse(handler.requiresResolution());
        // resolve throws UnsupportedOperationException.
        handler.resolve();
    }
}
