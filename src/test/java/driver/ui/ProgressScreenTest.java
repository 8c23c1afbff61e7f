package driver.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}
