/*
 * Checks PermissionManager under Robolectric against a Storage backed by a private
 * shared-preferences file named "permissions". Each test builds its own manager. Granting goes
 * through the shadow Application, and writing the "requestedPermissions" JSON entry directly marks
 * a permission as already asked for. The tests cover the result stream, the numeric status of a
 * permission, the removal of a stored request once it is granted, and which permission types
 * report as supported.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import app.captcha.PermissionType;
import app.storage.Storage;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private Application app;
    private Storage storage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE.
        storage = new Storage(app.getSharedPreferences("permissions", 0));
    }

    @Test
    public void aGrantedPermissionRunsTheActionAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionManager manager = new PermissionManager(app, storage);
        // Subscribing before the call lets the observer capture the CAMERA value that the manager
        // emits on an already-held permission.
        TestObserver<PermissionType> results = manager.getPermissionResults().test();
        int[] ran = {0};

        // With the grant already in place, the action runs inside this call, so ran[0] is 1 as
        // soon as it returns.
        manager.runWithPermission(PermissionType.CAMERA, () -> ran[0]++, null, null);

        assertEquals(1, ran[0]);
        results.assertValue(PermissionType.CAMERA);
    }

    @Test
    public void statusTellsWhetherAPermissionMayStillBeAskedFor() {
        PermissionManager manager = new PermissionManager(app, storage);
        // Traced statuses for LOCATION: 3 with no current activity, 2 once an activity is set and
        // nothing is stored, and 4 after a stored request; in that last state a request calls the
        // fourth argument once.
        assertEquals(3, manager.permissionStatus(PermissionType.LOCATION));

        manager.setCurrentActivity(Robolectric.buildActivity(Activity.class).get());
        assertEquals(2, manager.permissionStatus(PermissionType.LOCATION));

        // Asked before, and the system would not show the prompt again.
        storage.put("requestedPermissions", "{\"android.permission.ACCESS_FINE_LOCATION\":\"true\"}");
        assertEquals(4, manager.permissionStatus(PermissionType.LOCATION));
        int[] refused = {0};
        manager.runWithPermission(PermissionType.LOCATION, null, null, () -> refused[0]++);
        assertEquals(1, refused[0]);
    }

    @Test
    public void aGrantForgetsThatItWasAskedAndCompletesLocation() {
        // Both LOCATION and CAMERA are recorded as asked, so the test can show that a grant
        // removes only the granted entry.
        storage.put("requestedPermissions", "{\"android.permission.ACCESS_FINE_LOCATION\":\"true\",\"android.permission.CAMERA\":\"true\"}");
        PermissionManager manager = new PermissionManager(app, storage);
        assertFalse(manager.isLocationGranted());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The manager was built before the grant and still sees it, so isLocationGranted reads the
        // live grant rather than a value captured at construction.
        assertTrue(manager.isLocationGranted());
        manager.getLocationGranted().test().assertComplete();
        // Only the CAMERA entry remains in the stored JSON, which shows that LOCATION is tracked
        // under the ACCESS_FINE_LOCATION key.
        assertEquals("{\"android.permission.CAMERA\":\"true\"}", storage.preferences.getString("requestedPermissions", null));
    }

    @Test
    public void theGalleryNeedsNoPermissionWhereAPhotoPickerExists() {
        PermissionManager manager = new PermissionManager(app, storage);
        // In this test environment GALLERY reports supported with status 1 while CAMERA reports
        // unsupported. NOTIFICATIONS maps to the platform POST_NOTIFICATIONS name.
        assertTrue(manager.isSupported(PermissionType.GALLERY));
        assertEquals(1, manager.permissionStatus(PermissionType.GALLERY));
        assertFalse(manager.isSupported(PermissionType.CAMERA));
        assertEquals("android.permission.POST_NOTIFICATIONS", PermissionManager.permissionName(PermissionType.NOTIFICATIONS));
    }
}
