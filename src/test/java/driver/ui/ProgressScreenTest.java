package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import presenter.ProgressEvent;

@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {

    @Test
    public void progressShowsAModalDialogUntilItEnds() {
        BaseProgressActivity activity = Robolectric.setupActivity(DriverVehicleInfoActivity.class);
        activity.showProgress(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.showProgress(false);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPhotoTakenIsCutAndHandedToTheImageListener() {
        BaseProgressActivity activity = Robolectric.setupActivity(DriverVehicleInfoActivity.class);
        List<Bitmap> images = new ArrayList<>();
        activity.imageListener = images::add;
        activity.onProgressEvent(ProgressEvent.CAMERA);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(512, images.get(0).getWidth());
    }
}
