/*
 * Checks LauncherRegistry's static choice and its fallback. selected must be the first candidate
 * when that candidate is available. The second candidate must start the app's own launcher entry:
 * a MAIN action with the LAUNCHER category, limited to the app's package.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LauncherRegistryTest {

    @Test
    public void firstAvailableCandidateIsSelected() {
        assertTrue(LauncherRegistry.candidates.get(0).isAvailable());
        assertSame(LauncherRegistry.candidates.get(0), LauncherRegistry.selected);
    }

    @Test
    public void fallbackStartsTheAppsLauncherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher fallback = LauncherRegistry.candidates.get(1);
        fallback.launch(app, fallback.createIntent(app));
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(app.getPackageName(), started.getPackage());
    }
}
