package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import Sc.ChannelCommand;
import Sc.ChannelCommandType;

import app.storage.Storage;

import base.ImageOption;
import base.PresenterComponent;

import binding.ProfileEditBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.driver.R;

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

import ui.ScreenParams;

import views.ScreenView;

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
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(stored("B-123", ""), api), true);
        TestObserver<Object> commands = presenter.commands.test();

        presenter.loadInitialState();

        commands.assertValues(command(ChannelCommandType.ALLOW_EDIT, true),
                command(ChannelCommandType.SET_LICENSE, "B-123"),
                command(ChannelCommandType.SET_FULL_NAME, null),
                command(ChannelCommandType.SET_PROFILE_IMAGE, null));
    }

    @Test
    public void savingSendsTheEditsAndClosesSaved() {
        PresenterComponent component = new PresenterComponent(stored("B-123", "Ann Lee"), api);
        ProfileEditPresenter presenter = new ProfileEditPresenter(component, true);
        presenter.loadInitialState();

        presenter.handleIntent(action(ProfileActionType.FULL_NAME_CHANGED, "Ann Smith"));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));

        assertEquals("Ann Smith", api.saved.fullName);
        assertEquals("B-123", api.saved.license);
        assertEquals("Ann Smith", ((ActiveSession) component.driverProfile).fullName);
        assertEquals("Ann Lee", presenter.savedData.fullName);
        presenter.result.test().assertValue(true);
    }

    @Test
    public void savingNeedsALicenseAndSendsNothingUnchanged() {
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(stored("B-123", "Ann Lee"), api), true);
        presenter.loadInitialState();
        TestObserver<Object> commands = presenter.commands.test();

        presenter.handleIntent(action(ProfileActionType.LICENSE_CHANGED, ""));
        presenter.handleIntent(action(ProfileActionType.SAVE, null));
        commands.assertValue(command(ChannelCommandType.SHOW_LICENSE_REQUIRED_ERROR, true));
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
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(null, slow), true);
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
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(null, failing), true);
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
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(null, api), true);
        TestObserver<Object> commands = presenter.commands.test();

        presenter.handleIntent(action(ProfileActionType.EDIT_IMAGE, null));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        presenter.handleIntent(action(ProfileActionType.IMAGE_OPTION_SELECTED, ImageOption.CAMERA));

        commands.assertValues(command(ChannelCommandType.SHOW_EDIT_IMAGE_OPTIONS, false),
                command(ChannelCommandType.OPEN_IMAGE_SOURCE, ImageOption.CAMERA));
    }

    @Test
    public void backAndCloseLeaveTheScreen() {
        ProfileEditPresenter presenter = new ProfileEditPresenter(new PresenterComponent(null, api), true);
        TestObserver<Boolean> backs = Services.router.backs.test();
        presenter.handleIntent(action(ProfileActionType.BACK, null));
        backs.assertValueCount(1);
        presenter.handleIntent(action(ProfileActionType.CLOSE, null));
        presenter.result.test().assertValue(false);
    }

    @Test
    public void viewsGetTheirTextsIconsAndInputTypes() {
        PresenterComponent component = new PresenterComponent(null, api);
        FrameLayout container = new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        component.views.paramsSource.current = new ScreenParams(container, "Your profile");
        ProfileEditPresenter presenter = new ProfileEditPresenter(component, true);

        ProfileEditBinding binding = (ProfileEditBinding) ((ScreenView) presenter.bindViews(null)).binding;

        assertSame(binding.root, container.getChildAt(0));
        assertEquals("Your profile", binding.titleView.getText().toString());
        TextInputLayout license = (TextInputLayout) binding.firstInput.view;
        assertEquals("Driver's licence number", license.getHint().toString());
        assertEquals(385, license.getEditText().getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT | 256, ((TextInputLayout) binding.secondInput.view).getEditText().getInputType());
    }
}
