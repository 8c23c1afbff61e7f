package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.contract.PermissionAction;
import app.contract.PermissionEvent;
import api.VerificationResponse;

import app.factory.ControllerFactory;
import app.protocol.EnvelopeMessage;

import communication.Connection;

import events.ProfileMenuEvent;
import events.ProfileMenuEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.DeleteProfileFailure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.ProfileMenuItem;

import protocol.Message;

@RunWith(RobolectricTestRunner.class)
public class DriverMenuPresenterTest {

    private static Object lastCommand(DriverMenuPresenter menu) {
        Object[] commands = menu.commands.getValues();
        return commands[commands.length - 1];
    }

    @Test
    public void theProfileMenuOpensTheAccountAndLogsOutOnlyOnceTheDriverConfirms() {
        Driver driver = new Driver();
        boolean[] loggedOut = {false};
        driver.screenGraph.logoutAction = () -> loggedOut[0] = true;
        DriverMenuPresenter menu = (DriverMenuPresenter) new ControllerFactory(driver.features, 8).get();

        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, ProfileMenuItem.USER_INFO));
        android.content.Intent opened = shadowOf(driver.app).getNextStartedActivity();
        assertTrue(driver.features.openedScreens.get(opened.getIntExtra("pageId", -1)).get() instanceof app.account.AccountFlow);

        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, ProfileMenuItem.LOGOUT));
        assertEquals(PermissionAction.REQUEST_CONFIRM_LOGOUT, ((PermissionEvent) lastCommand(menu)).type);
        assertEquals(false, loggedOut[0]);
        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.LOGOUT_CONFIRMED, null));
        assertTrue(loggedOut[0]);
    }

    @Test
    public void theProfileMenuShowsTheDriversCompanyAndOpensTheVehicleSettings() {
        app.domain.usecase.RideSessionManager session = ((com.lanviren.taxi.driver.DriverApplication) RuntimeEnvironment.getApplication()).graph.rideSessionManager;
        app.factory.FeatureComponent features = ((app.data.AppRepository) session.component.featureModule).featureComponent();
        model.DriverProfile profile = new model.DriverProfile();
        profile.name = "Blue Cabs";
        session.receive(Sessions.wire(profile)).blockingAwait();
        DriverMenuPresenter menu = (DriverMenuPresenter) new ControllerFactory(features, 8).get();
        menu.onStart();
        assertEquals(PermissionAction.SHOW_COMPANY_NAME, ((PermissionEvent) lastCommand(menu)).type);
        assertEquals("Blue Cabs", ((PermissionEvent) lastCommand(menu)).value);

        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, ProfileMenuItem.VEHICLE_INFO));
        int page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("pageId", -1);
        assertTrue(features.openedScreens.get(page).get() instanceof SettingsPresenter);
    }

    @Test
    public void theLocationScreenShowsThePolicyFirstThenAsksForThePermission() {
        Driver driver = new Driver();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        driver.screenGraph.permissionRequester = new permissions.PermissionLauncher(activity);
        driver.screenGraph.preferences = new app.prefs.PreferenceStore(driver.app.getSharedPreferences("graph", 0));
        driver.screenGraph.services.baseUrl = () -> "https://policy.test/";
        DriverMenuPresenter menu = new DriverMenuPresenter(driver.context,
                java.util.EnumSet.of(location.LocationFeature.LOCATION_PERMISSION), false);
        ui.ScreenController screen = menu.createController(new screen.ScreenParams(new android.widget.FrameLayout(activity)));

        menu.onViewAttached((app.screens.ScreenContract) screen.view);
        assertTrue(Arrays.asList(menu.commands.getValues()).contains(new Sc.AmountCommand(Sc.AmountCommandType.SHOW_LOCATION_POLICY, "https://policy.test/")));
        menu.onEvent(new events.LocationEvent(events.LocationEventType.POLICY_ACCEPTED, null));
        menu.onEvent(new events.LocationEvent(events.LocationEventType.PRIMARY_ACTION, null));
        assertEquals("true", driver.screenGraph.preferences.get("locationPolicyAccepted"));
        assertEquals(permissions.PermissionLauncher.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
    @Test
    public void deletingTheAccountAsksOnceMoreThenShowsWhyTheServerRefused() {
        Driver driver = new Driver();
        List<EnvelopeMessage> sent = new ArrayList<>();
        driver.graph.sessionManager.connection = new Connection() {
            @Override
            public void send(Message message) {
                sent.add((EnvelopeMessage) message);
            }

            @Override
            public void close() {
            }
        };
        DriverMenuPresenter menu = (DriverMenuPresenter) new ControllerFactory(driver.features, 8).get();
        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, ProfileMenuItem.DELETE_ACCOUNT));
        driver.features.dialogs.answer(Boolean.TRUE);
        assertEquals(PermissionAction.REQUEST_DELETE_PROFILE_CONFIRMATION, ((PermissionEvent) lastCommand(menu)).type);

        menu.onEvent(new ProfileMenuEvent(ProfileMenuEventType.DELETE_PROFILE_CONFIRMED, null));
        assertEquals(Boolean.TRUE, ((PermissionEvent) lastCommand(menu)).value);
        driver.graph.sessionManager.respond(sent.get(0).envelopeId, Sessions.wire(new VerificationResponse("Unpaid fees")));

        Object[] commands = menu.commands.getValues();
        PermissionEvent refused = (PermissionEvent) commands[commands.length - 2];
        assertEquals(PermissionAction.SHOW_DELETE_PROFILE_FAILURE, refused.type);
        assertEquals("Unpaid fees", ((DeleteProfileFailure) refused.value).message);
    }
}
