/*
 * Walks the screens reached from the side menu's Profile and Settings rows after Start.launch,
 * against the shared test server. It covers the documents form, account deletion, the work
 * profile, personal info and the background restrictions list. open chains the drawer row and the
 * list row, confirmDeletion drives the deletion screen through its confirmation, and signInStatus
 * follows the app to the sign-in status screen once the session reconnects. Each test puts the
 * entries it reads into the server's maps first, and several remove an entry and then restore it
 * to force a refusal and then a success.
 */
package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.maybe.ConnectionState;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import docmodel.DocumentItem;

import model.ActiveSession;
import model.DriverProfile;

import messaging.Texts;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import protocol.AccountInfo;

/** The screens that the profile and settings menus open, from the main screen that the app's start opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuScreensTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The screen that the row of the label opens from the side menu's row of the menu. */
    static Activity open(String menu, String label) throws Exception {
        // The inner open returns the screen behind the drawer row; the outer one taps the row of
        // the label in that screen's list.
        return Screens.open(Screens.open(Start.launch(), R.id.lc_drawer_navigation, menu), R.id.list_page_items, label);
    }

    /** The text of the sign-in status screen that the start opens next, once the session is connected again. */
    static String signInStatus(DriverApplication app) throws Exception {
        // Polls until the session manager reports Connected, then takes the next activity the
        // application started and asserts that it is the sign-in status screen.
        Screens.until(() -> app.graph.sessionManager.state == ConnectionState.Connected);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInStatusActivity.class.getName(), opened.getComponent().getClassName());
        // Builds that screen from the same intent and runs setup, so its views hold their text
        // before it is read.
        SignInStatusActivity status = Robolectric.buildActivity(SignInStatusActivity.class, opened).setup().get();
        return ((TextView) status.findViewById(com.lanviren.taxi.android.R.id.sign_in_status)).getText().toString();
    }

    @Test
    public void theDocumentsFormOfADriverWithASubscriptionUploadsTheFilePickedForADocument() throws Exception {
        DocumentItem license = new DocumentItem("license", new DocumentItem.Definition(true, true));
        Start.server.documents.put("license", license);
        DriverProfile profile = new DriverProfile();
        profile.currency = new model.Currency("EUR");
        // A subscription lets this driver edit documents, which the title text checks.
        profile.subscriptionEnabled = true;
        Start.server.profiles.put(Start.DRIVER, profile);
        Activity documents = open("Profile", "Documents");
        assertEquals(new Texts(documents.getResources()).editableTitleText(), ((TextView) documents.findViewById(R.id.documents_title)).getText().toString());
        TextView row = (TextView) ((ViewGroup) documents.findViewById(R.id.documents_list)).getChildAt(0);
        // Before a file is picked, the row shows the key followed by an empty value.
        assertEquals("license: ", row.getText().toString());

        row.performClick();
        // Tapping the row starts an implicit request, and answer hands it the content URI as if a
        // file had been picked.
        ProfileEditPresenterTest.answer(documents, new Intent().setData(Uri.parse("content://files/licence.jpg")));
        row = (TextView) ((ViewGroup) documents.findViewById(R.id.documents_list)).getChildAt(0);
        assertEquals("license: content://files/licence.jpg", row.getText().toString());
        documents.findViewById(R.id.documents_save).performClick();
        Screens.until(documents::isFinishing);
        // Saving writes the URI into the same DocumentItem instance that was put into the server's
        // map.
        assertEquals("content://files/licence.jpg", license.file);
        assertTrue(documents.isFinishing());
    }

    /** Deletes the profile from the menu's row, once the driver confirms. */
    static Activity confirmDeletion(Activity menu) throws Exception {
        Activity deletion = Screens.open(menu, R.id.list_page_items, "Delete account");
        // The message must name the app, which the substring check confirms.
        assertTrue(((TextView) deletion.findViewById(com.lanviren.taxi.android.R.id.profile_deletion_message)).getText().toString().contains("Lanviren Taxi"));
        deletion.findViewById(com.lanviren.taxi.android.R.id.profile_deletion_delete).performClick();
        // The deletion screen finishes as soon as delete is tapped, before the confirmation dialog
        // appears.
        assertTrue(deletion.isFinishing());
        // The confirmation is an androidx AlertDialog, so the wait checks for that type and not
        // just any dialog.
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The user still exists on the server until the driver confirms.
        assertTrue(Start.server.users.containsValue(Start.DRIVER));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return deletion;
    }

    @Test
    public void aProfileDeletedOnceTheDriverConfirmsIsGoneFromTheServerAndItsSessionEndsOrTheRefusalIsShown() throws Exception {
        Activity menu = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        // A server that holds no profile for the driver refuses, and says why.
        DriverProfile held = Start.server.profiles.remove(Start.DRIVER);
        confirmDeletion(menu);
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // The confirmation dialog is remembered so the wait ends only once a different dialog, the
        // refusal, is the latest.
        Screens.until(() -> ShadowDialog.getLatestDialog() != confirmed);
        // After the refusal, the menu's progress indicator is hidden again.
        assertEquals(View.GONE, menu.findViewById(R.id.list_page_progress).getVisibility());
        assertEquals("No profile is held for the driver.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // With the profile restored, the second deletion succeeds.
        Start.server.profiles.put(Start.DRIVER, held);

        Activity deletion = confirmDeletion(menu);
        // A successful deletion ends the session; the app reconnects and the status screen reads
        // Connected.
        assertEquals("Connected", signInStatus((DriverApplication) deletion.getApplication()));
        // Both the profile and the user mapping are gone from the server.
        assertTrue(Start.server.profiles.isEmpty() && Start.server.users.isEmpty());
    }

    @Test
    public void theWorkProfileShowsWhatTheServerHoldsAndSavesTheEditsThereOrSaysWhyNot() throws Exception {
        ActiveSession held = new ActiveSession();
        held.license = "B-12";
        held.fullName = "Ann Lee";
        Start.server.drivers.put(Start.DRIVER, held);
        Activity menu = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        // The main page's location policy question is not this test's.
        ShadowAlertDialog.reset();
        Activity profile = Screens.open(menu, R.id.list_page_items, "Work profile");
        EditText license = profile.findViewById(R.id.profile_edit_first_text);
        assertEquals("B-12", license.getText().toString());
        assertEquals("Ann Lee", ((EditText) profile.findViewById(R.id.profile_edit_second_text)).getText().toString());
        license.setText("");
        profile.findViewById(R.id.work_profile_button_1).performClick();
        // The required-field error is set synchronously by the click, so no wait is needed before
        // reading it.
        assertEquals(profile.getString(R.string.texts_field_required), license.getError().toString());

        // A server that holds no profile for the driver refuses the save.
        license.setText("B-77");
        // Removing the company profile makes the server refuse the save, which is shown with the
        // generic error message.
        DriverProfile company = Start.server.profiles.remove(Start.DRIVER);
        profile.findViewById(R.id.work_profile_button_1).performClick();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(new Texts(profile.getResources()).errorMessage(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Start.server.profiles.put(Start.DRIVER, company);
        // With the profile back, the same edits save and the screen finishes.
        profile.findViewById(R.id.work_profile_button_1).performClick();
        Screens.until(profile::isFinishing);
        ActiveSession saved = Start.server.drivers.get(Start.DRIVER);
        assertEquals("B-77", saved.license);
        // The name, which was not edited, is kept unchanged in the saved entry.
        assertEquals("Ann Lee", saved.fullName);

        // Opened again, it shows the profile saved, and saving it unchanged sends nothing.
        Activity again = Screens.open(menu, R.id.list_page_items, "Work profile");
        assertEquals("B-77", ((EditText) again.findViewById(R.id.profile_edit_first_text)).getText().toString());
        again.findViewById(R.id.work_profile_button_1).performClick();
        // assertSame shows that an unchanged save sent nothing, since the stored object is still
        // the same instance, while the screen still finishes.
        assertSame(saved, Start.server.drivers.get(Start.DRIVER));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theAccountKeepsARefusedEmptyNameSavesTheEditsAndPhotoWhereTheServerKeepsThemAndDiscardsThemOnlyWhenAsked() throws Exception {
        AccountInfo held = new AccountInfo();
        held.name = "Ann";
        held.contactInfo = new AccountInfo.ContactInfo();
        Start.server.accounts.put(Start.DRIVER, held);
        Activity menu = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Profile");
        // The main page's location policy question is not this test's.
        ShadowAlertDialog.reset();
        Activity account = Screens.open(menu, R.id.list_page_items, "Personal info");
        EditText name = account.findViewById(com.lanviren.taxi.android.R.id.user_info_name);
        assertEquals("Ann", name.getText().toString());
        name.setText("");
        ((EditText) account.findViewById(com.lanviren.taxi.android.R.id.user_info_phone)).setText("5551234");
        ((EditText) account.findViewById(com.lanviren.taxi.android.R.id.user_info_email)).setText("ann@lanviren.test");
        account.findViewById(com.lanviren.taxi.android.R.id.user_info_save).performClick();
        // The name error appears asynchronously, so it is awaited; the refused empty name stays in
        // the field.
        Screens.until(() -> name.getError() != null);
        assertEquals(new Texts(account.getResources()).invalidNameError(), name.getError().toString());
        assertEquals("", name.getText().toString());

        // "Add photo" offers the camera and the gallery: the photo picked shows, and is saved with
        // the work profile.
        TextView photo = account.findViewById(com.lanviren.taxi.android.R.id.user_info_photo_button);
        assertEquals(new Texts(account.getResources()).addPhotoLabel(), photo.getText().toString());
        // Option 1 picks the registered gallery picture through ProfileEditPresenterTest's
        // helpers.
        ProfileEditPresenterTest.pick(account, photo.getId(), 1, new Intent().setData(ProfileEditPresenterTest.picture(account)));
        // Once the photo is shown, the button's label switches from adding to changing the photo.
        Screens.until(() -> new Texts(account.getResources()).changePhotoLabel().contentEquals(photo.getText()));
        assertNotNull(((ImageView) account.findViewById(com.lanviren.taxi.android.R.id.user_info_photo)).getDrawable());

        name.setText("Ann Lee");
        // A click within 500 ms of the last one is dropped.
        Thread.sleep(500);
        account.findViewById(com.lanviren.taxi.android.R.id.user_info_save).performClick();
        Screens.until(account::isFinishing);
        // The photo ends up in the drivers entry, while the name and phone go to the accounts
        // entry.
        assertNotNull(Start.server.drivers.get(Start.DRIVER).avatarData);
        assertEquals("Ann Lee", Start.server.accounts.get(Start.DRIVER).name);
        assertEquals("5551234", Start.server.accounts.get(Start.DRIVER).phone);
        // A successful save clears the name's earlier error.
        assertTrue(name.getError() == null && account.isFinishing());

        // An edit left by Back is dropped once the driver agrees to discard it.
        Activity again = Screens.open(menu, R.id.list_page_items, "Personal info");
        ((EditText) again.findViewById(com.lanviren.taxi.android.R.id.user_info_name)).setText("Ann Smith");
        // Back with an unsaved edit asks whether to discard it instead of leaving at once.
        again.onBackPressed();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(new Texts(again.getResources()).discardChangesTitle(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The positive button discards the edit; the server's name stays as last saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(again::isFinishing);
        assertTrue(again.isFinishing());
        assertEquals("Ann Lee", Start.server.accounts.get(Start.DRIVER).name);
    }

    @Test
    public void theRestrictionsScreenListsTheRestrictionsInForceAndAsksToLiftOne() throws Exception {
        Activity restrictions = open("Settings", "Background restrictions");
        ViewGroup items = restrictions.findViewById(R.id.restrictions_items);
        // Robolectric's power manager starts with the app not ignoring battery optimizations, so
        // that restriction is listed first.
        assertEquals(restrictions.getString(R.string.restriction_battery_optimization), ((TextView) items.getChildAt(0).findViewById(R.id.restriction_item_title)).getText().toString());
        items.getChildAt(0).performClick();
        // Tapping the item starts the system's request to ignore battery optimizations for the
        // app.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(restrictions.getApplication()).getNextStartedActivity().getAction());
        // The driver lifts it there and comes back to the page, which lists it no more.
        shadowOf(restrictions.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(restrictions.getPackageName(), true);
        // Screens.built holds the controller of each built activity; driving it through a full
        // leave-and-return lets the screen check the restrictions again, and with the exemption
        // granted the list comes back empty.
        Screens.built.get(restrictions).pause().stop().restart().start().resume();
        assertEquals(0, items.getChildCount());
    }
}
