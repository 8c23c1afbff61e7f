/*
 * Exercises the work profile screen's avatar: it is picked from the gallery, taken with the camera
 * after a permission request, removed, and saved through the shared test server. pick chains a tap
 * on the photo, a choice in the option dialog and answer. answer hands a result back to the first
 * implicit request the screen started, skipping explicit starts of other screens. picture
 * registers a content URI whose stream yields a few fixed bytes, so a readable image can be
 * picked. ProfileMenuScreensTest reuses all three helpers.
 */
package app.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** Taps the photo, chooses the option of the index in its list, and hands the screen the picker's result. */
    static void pick(Activity screen, int photo, int option, Intent result) throws Exception {
        screen.findViewById(photo).performClick();
        // Waits until a dialog exists and is showing; clickOnItem then picks the option by its
        // position in the list.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        answer(screen, result);
    }

    /** Hands the picker or permission request that the screen starts (past the screens that were opened for a result) the result. */
    static void answer(Activity screen, Intent result) throws Exception {
        // A one-element array lets the lambda keep the intent it polled, since a lambda can
        // capture only effectively final locals.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // Each poll consumes the next intent started for a result; one with a component is an
        // explicit screen start and is passed over, so the wait ends at the first implicit
        // request, such as a picker or a permission request.
        Screens.until(() -> (picker[0] = shadowOf(screen).getNextStartedActivityForResult()) != null && picker[0].intent.getComponent() == null);
        // Delivers RESULT_OK with the given intent as its data, against the request code of the
        // request found.
        shadowOf(screen).receiveResult(picker[0].intent, Activity.RESULT_OK, result);
    }

    /** A picture in the gallery. */
    static Uri picture(Activity screen) {
        Uri picture = Uri.parse("content://media/external/images/1");
        // The supplier builds a new stream on each call, so the picture can be opened more than
        // once.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
        return picture;
    }

    @Test
    public void aPhotoPickedOrTakenIsShownSavedWithTheProfileAndRemovedAndOneThatCantBeReadIsRefused() throws Exception {
        Activity menu = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        Activity profile = Screens.open(menu, R.id.list_page_items, "Work profile");
        ((EditText) profile.findViewById(R.id.profile_edit_first_text)).setText("B-77");
        // Option 1 with a URI for a file that does not exist: the pick is accepted, but saving
        // then fails to read the image.
        pick(profile, R.id.profile_edit_avatar, 1, new Intent().setData(Uri.fromFile(new File("gone.jpg"))));
        profile.findViewById(R.id.work_profile_button_1).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(profile.getString(R.string.work_profile_load_image_error), shadowOf(refused).getMessage().toString());
        // The refused save stores no driver entry on the server.
        assertNull(Start.server.drivers.get(Start.DRIVER));

        // The same option with the readable content URI shows an image and lets the save finish
        // the screen.
        pick(profile, R.id.profile_edit_avatar, 1, new Intent().setData(picture(profile)));
        assertNotNull(((ImageView) profile.findViewById(R.id.profile_edit_avatar)).getDrawable());
        profile.findViewById(R.id.work_profile_button_1).performClick();
        Screens.until(profile::isFinishing);
        assertNotNull(Start.server.drivers.get(Start.DRIVER).avatarData);

        // Opened again, the photo saved shows; one taken replaces it, and removed none is saved.
        Activity again = Screens.open(menu, R.id.list_page_items, "Work profile");
        ImageView avatar = again.findViewById(R.id.profile_edit_avatar);
        assertNotNull(avatar.getDrawable());
        // Taking a photo asks for the camera first: denied, the next tap asks again; allowed, the camera opens.
        for (int answer : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            again.findViewById(R.id.profile_edit_avatar).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            // The system's answer is the request's result; once denied, the next request is explained.
            shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
            if (answer == PackageManager.PERMISSION_GRANTED) {
                // The grant is recorded only on the second pass, matching the result handed back
                // in that pass.
                shadowOf(again.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            }
            // The permission result travels as intent extras holding the names and results arrays,
            // which answer delivers to the screen's request.
            answer(again, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.CAMERA})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {answer}));
            // Each pass must have requested exactly the camera permission, which also shows that
            // the denied pass did not stop the second request.
            assertArrayEquals(new String[] {Manifest.permission.CAMERA}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
        }
        // The camera result is a 300 by 200 bitmap in the "data" extra; the avatar then holds a
        // bitmap 512 pixels wide, so the shown image is not the raw thumbnail.
        answer(again, new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(512, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        again.findViewById(R.id.profile_edit_avatar).performClick();
        // Option 2 removes the photo, which leaves the avatar with no drawable.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertNull(avatar.getDrawable());
        again.findViewById(R.id.work_profile_button_1).performClick();
        Screens.until(again::isFinishing);
        // Saving with the photo removed clears avatarData on the server instead of keeping the
        // earlier picture.
        assertNull(Start.server.drivers.get(Start.DRIVER).avatarData);
        assertTrue(again.isFinishing());
    }
}
