package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.contract.PermissionAction;
import app.contract.PermissionEvent;
import app.core.AppContext;
import app.data.AppRepository;
import app.data.maybe.ConnectionState;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.model.AccountModel;
import app.sidemenu.SideMenuEvent;
import app.sidemenu.SideMenuEventType;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import entity.ActiveSession;

import events.ProfileMenuEvent;
import events.ProfileMenuEventType;


import messaging.Texts;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import profile.ProfileMenuItem;

/** The screens that the profile and settings menus open, from the main screen that the app's start opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuScreensTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    DriverMainActivity main;
    DriverApplication app;
    FeatureComponent features;
    DriverMenuPresenter menu;

    /** The main screen that the app's start opens. */
    void launch() throws Exception {
        main = (DriverMainActivity) Start.launch();
        app = (DriverApplication) main.getApplication();
        features = ((AppRepository) app.graph.rideSessionManager.component.featureModule).featureComponent();
    }

    /** The profile menu's presenter, once the side menu's PROFILE row has opened it. */
    DriverMenuPresenter menu() throws Exception {
        launch();
        // What the PROFILE row's click sends the side menu.
        main.main.getSideMenuPresenter().handleEvent(new SideMenuEvent(SideMenuEventType.ITEM_CLICKED, SideMenuItem.PROFILE));
        shadowOf(app).getNextStartedActivity();
        return menu = (DriverMenuPresenter) features.openedScreens.get(features.requestCodes.get()).get();
    }

    /** The screen that the profile menu's row of the item opens. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(ProfileMenuItem item) throws Exception {
        menu().onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, item));
        Intent opened = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
    }

    /** Runs the app's work until the condition holds (10 s at most): answers come over a socket, clicks through a timer. */
    /** The text of the sign-in status screen that the start opens next, once the session is connected again. */
    static String signInStatus(DriverApplication app) throws Exception {
        Screens.until(() -> app.graph.sessionManager.state == ConnectionState.Connected);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInStatusActivity.class.getName(), opened.getComponent().getClassName());
        SignInStatusActivity status = Robolectric.buildActivity(SignInStatusActivity.class, opened).setup().get();
        return ((TextView) status.findViewById(com.lanviren.taxi.android.R.id.sign_in_status)).getText().toString();
    }

    @Test
    public void theDocumentsFormShowsItsModeAndItsBackButtonLeavesIt() throws Exception {
        DocumentsActivity documents = open(ProfileMenuItem.DOCUMENTS);
        assertEquals(new Texts(app.getResources()).readOnlyTitleText(), ((TextView) documents.findViewById(R.id.documents_title)).getText().toString());
        assertEquals(View.GONE, documents.findViewById(R.id.documents_save).getVisibility());

        Toolbar toolbar = documents.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(documents.isFinishing());
    }

    @Test
    public void aDeletedProfileIsGoneFromTheServerAndItsSessionEnds() throws Exception {
        ProfileDeletionActivity deletion = open(ProfileMenuItem.DELETE_ACCOUNT);
        assertTrue(((TextView) deletion.findViewById(com.lanviren.taxi.android.R.id.profile_deletion_message)).getText().toString().contains("Lanviren Taxi"));
        deletion.findViewById(com.lanviren.taxi.android.R.id.profile_deletion_delete).performClick();
        assertTrue(deletion.isFinishing());
        assertEquals(PermissionAction.REQUEST_DELETE_PROFILE_CONFIRMATION, ((PermissionEvent) menu.commands.getValues()[menu.commands.getValues().length - 1]).type);

        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.DELETE_PROFILE_CONFIRMED, null));
        assertEquals("Connected", signInStatus(app));
        assertTrue(Start.server.profiles.isEmpty() && Start.server.users.isEmpty());
    }

    @Test
    public void theWorkProfileRefusesAnEmptyLicenceAndSavesATypedOneAtTheAccountServer() throws Exception {
        DriverWorkProfileActivity profile = open(ProfileMenuItem.WORK_PROFILE);
        EditText license = profile.findViewById(R.id.profile_edit_first_text);
        profile.findViewById(R.id.work_profile_button_1).performClick();
        assertEquals(profile.getString(R.string.texts_field_required), license.getError().toString());

        license.setText("B-77");
        ((EditText) profile.findViewById(R.id.profile_edit_second_text)).setText("Ann Lee");
        profile.findViewById(R.id.work_profile_button_1).performClick();
        ActiveSession saved = ((AppContext) features.context).accountScreens.accounts.saved;
        assertEquals("B-77", saved.license);
        assertEquals("Ann Lee", saved.fullName);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theAccountRefusesAnEmptyNameAndSavesTheEditsAtTheAccountServer() throws Exception {
        UserInfoActivity account = open(ProfileMenuItem.USER_INFO);
        EditText name = account.findViewById(com.lanviren.taxi.android.R.id.user_info_name);
        ((EditText) account.findViewById(com.lanviren.taxi.android.R.id.user_info_phone)).setText("5551234");
        ((EditText) account.findViewById(com.lanviren.taxi.android.R.id.user_info_email)).setText("ann@lanviren.test");
        account.findViewById(com.lanviren.taxi.android.R.id.user_info_save).performClick();
        Screens.until(() -> name.getError() != null);
        assertEquals(new Texts(app.getResources()).invalidNameError(), name.getError().toString());

        name.setText("Ann Lee");
        // A click within 500 ms of the last one is dropped.
        Thread.sleep(500);
        account.findViewById(com.lanviren.taxi.android.R.id.user_info_save).performClick();
        Screens.until(account::isFinishing);
        AccountModel saved = ((AppContext) features.context).accountScreens.accounts.account;
        assertEquals("Ann Lee", saved.name);
        assertEquals("5551234", saved.phone);
        assertTrue(name.getError() == null && account.isFinishing());
    }

    @Test
    public void theRestrictionsScreenListsTheRestrictionsInForceAndAsksToLiftOne() throws Exception {
        launch();
        // What the settings menu's BACKGROUND_RESTRICTIONS row runs (DriverMenuPresenter.kt:414).
        features.open(null, new ControllerFactory(features, 0), new ScreenNavigationConsumer(features, 2)).subscribe();
        DriverBackgroundRestrictionsActivity restrictions = Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup items = restrictions.findViewById(R.id.restrictions_items);
        assertEquals(app.getString(R.string.restriction_battery_optimization), ((TextView) items.getChildAt(0).findViewById(R.id.restriction_item_title)).getText().toString());
        items.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
