/*
 * Drives the payout documents screen against Start's shared test server: a document the server
 * holds is listed, a replacement file is picked through an activity result, and saving sends it to
 * the server, which updates the row. The class rule ties the test to that server.
 */
package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;

import docmodel.DocumentItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentsPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theFilePickedInEditModeIsUploadedOnSave() throws Exception {
        // The driver's licence among the documents that the server holds.
        DocumentItem license = new DocumentItem("license", new DocumentItem.Definition(true, true));
        license.file = "old.jpg";
        Start.server.documents.put("license", license);
        // The documents screen is reached as the payout tab of a credit screen that has payout
        // enabled.
        DriverPayoutDocumentsActivity documents = (DriverPayoutDocumentsActivity) PaymentPresenterTest.tab(PaymentPresenterTest.creditWithPayout(), "Payout •");
        ViewGroup rows = documents.findViewById(R.id.documents_list);
        assertEquals("license: old.jpg", ((TextView) rows.getChildAt(0)).getText().toString());

        // The first save click switches the screen into edit mode, so the row click that follows
        // starts a picker for a result.
        documents.findViewById(R.id.documents_save).performClick();
        rows.getChildAt(0).performClick();
        // Robolectric answers the started picker's intent with RESULT_OK and a URI of new.jpg, as
        // if the driver had picked that file.
        shadowOf(documents).receiveResult(shadowOf(documents).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("new.jpg")));
        documents.findViewById(R.id.documents_save).performClick();
        // The upload finishes asynchronously, so the test waits until the server's licence record
        // holds the new file before it checks the row.
        Screens.until(() -> "new.jpg".equals(license.file));
        assertEquals("new.jpg", license.file);
        assertEquals("license: new.jpg", ((TextView) rows.getChildAt(0)).getText().toString());
    }
}
