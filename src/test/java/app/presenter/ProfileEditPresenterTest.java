package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import Sc.ChannelCommand;
import Sc.ChannelCommandType;

import app.storage.Storage;

import base.ImageOption;
import base.PresenterComponent;

import common.PermissionManager;

import entity.ActiveSession;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;

import model.ApiError;

import navigation.RouterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.ProfileAction;
import profile.ProfileActionType;

import repository.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditPresenterTest {

    private Application app;
    private AccountApi api;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        api = new AccountApi();
        Services.permissionManager = new PermissionManager(app, new Storage(app.getSharedPreferences("profile", 0)));
        Services.router = new RouterImpl();
    }

    /** The presenter as built in the app's context, which holds what the account screens take from the app. */
    private static ProfileEditPresenter presenter(PresenterComponent component) {
        Ring ring = new Ring();
        ring.context.accountScreens = component;
        return new ProfileEditPresenter(ring.context, true);
    }

    private static ActiveSession stored(String license, String fullName) {
        ActiveSession session = new ActiveSession();
        session.license = license;
        session.fullName = fullName;
        return session;
    }

    private static ChannelCommand command(ChannelCommandType type, Object value) {
        return new ChannelCommand(type, value);
    }

    private static ProfileAction action(ProfileActionType type, Object value) {
        return new ProfileAction(type, value);
    }

    @Test
    public void storedProfileIsShownFirst() {
        ProfileEditPresenter presenter = presenter(new PresenterComponent(stored("B-123", ""), api));
        TestObserver<Object> commands = presenter.commands.test();

        presenter.loadInitialState();

        commands.assertValues(command(ChannelCommandType.ALLOW_EDIT, true),
                command(ChannelCommandType.SET_LICENSE, "B-123"),
                command(ChannelCommandType.SET_FULL_NAME, null),
                command(ChannelCommandType.SET_PROFILE_IMAGE, null));
    }

    @Test
    public void savingNeedsALicenseAndSendsNothingUnchanged() {
        ProfileEditPresenter presenter = presenter(new PresenterComponent(stored("B-123", "Ann Lee"), api));
        presenter.loadInitialState();
        TestObserver<Object> commands = presenter.commands.test();

        presenter.handleIntent(action(ProfileActionType.LICENSE_CHANGED, ""));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        // The four commands of the initial state, then the refusal.
        commands.assertValueAt(4, command(ChannelCommandType.SHOW_LICENSE_REQUIRED_ERROR, true));
        assertFalse(presenter.result.hasValue());

        presenter.handleIntent(action(ProfileActionType.LICENSE_CHANGED, "B-123"));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        assertNull(api.saved);
        presenter.result.test().assertValue(true);
    }

    @Test
    public void aSaveWhileAnUpdateRunsIsDropped() {
        int[] updates = {0};
        AccountApi slow = new AccountApi() {
            @Override
            public Single<ActiveSession> update(ActiveSession profile) {
                updates[0]++;
                return Single.never();
            }
        };
        ProfileEditPresenter presenter = presenter(new PresenterComponent(null, slow));
        presenter.handleIntent(action(ProfileActionType.LICENSE_CHANGED, "B-9"));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        assertEquals(1, updates[0]);
    }

    @Test
    public void updateFailuresAreToldApart() {
        ApiError refused = new ApiError(409, "Licence in use");
        Throwable[] next = {refused};
        AccountApi failing = new AccountApi() {
            @Override
            public Single<ActiveSession> update(ActiveSession profile) {
                return Single.error(next[0]);
            }
        };
        ProfileEditPresenter presenter = presenter(new PresenterComponent(null, failing));
        TestObserver<Object> commands = presenter.commands.test();
        presenter.handleIntent(action(ProfileActionType.LICENSE_CHANGED, "B-9"));

        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        next[0] = new IOException("offline");
        presenter.handleIntent(action(ProfileActionType.SAVE, null));

        commands.assertValues(command(ChannelCommandType.SHOW_UPDATE_ACCOUNT_ERROR, refused),
                command(ChannelCommandType.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR, null));
        assertFalse(presenter.result.hasValue());
    }

    @Test
    public void imageOptionsAskForTheirPermissionFirst() {
        ProfileEditPresenter presenter = presenter(new PresenterComponent(null, api));
        TestObserver<Object> commands = presenter.commands.test();

        presenter.handleIntent(action(ProfileActionType.EDIT_IMAGE, null));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        presenter.handleIntent(action(ProfileActionType.IMAGE_OPTION_SELECTED, ImageOption.CAMERA));

        commands.assertValues(command(ChannelCommandType.SHOW_EDIT_IMAGE_OPTIONS, false),
                command(ChannelCommandType.OPEN_IMAGE_SOURCE, ImageOption.CAMERA));
    }

    @Test
    public void backAndCloseLeaveTheScreen() {
        ProfileEditPresenter presenter = presenter(new PresenterComponent(null, api));
        TestObserver<Boolean> backs = Services.router.backs.test();
        presenter.handleIntent(action(ProfileActionType.BACK, null));
        backs.assertValueCount(1);
        presenter.handleIntent(action(ProfileActionType.CLOSE, null));
        presenter.result.test().assertValue(false);
    }

}
