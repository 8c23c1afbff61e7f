/*
 * Presents a profile editing screen: loadInitialState copies the stored session's license, full
 * name and avatar into fields and the view, handleIntent updates those fields as the user types or
 * picks an image, and the save action builds an updated ActiveSession and sends it with
 * updateAccount unless nothing changed. The fields license, fullName and profileImage are the
 * state shared between these paths, and profileImage is released whenever it is replaced.
 * bindViews sets labels, icons and input types on a ScreenView built from the component's
 * parameters.
 */
package app.presenter;

import model.ApiError;

import app.captcha.PermissionType;
import app.data.action.ScreenTransition;
import base.BasePresenter;
import base.ImageOption;
import binding.ProfileEditBinding;
import bitmap.DecodedImage;
import codec.ImageEncoder;
import controller.ScreenController;
import model.ActiveSession;
import common.DefaultIconResource;
import f8.NullableValue;
import image.ImageValue;
import input.TextInput;
import profile.ProfileAction;
import profile.ProfileActionType;
import resources.IconRepository;
import Sc.ChannelCommandType;
import ub.ScreenContext;
import ui.ScreenEvent;
import ui.ScreenParams;
import util.Texts;
import util.Checks;
import views.ScreenView;
import items.ProgressValueItemBase;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

public final class ProfileEditPresenter extends BasePresenter {
    public final ScreenTransition textDirection;
    /**
     * Holds the currently shown avatar; whether it is null is sent as the flag with
     * SHOW_EDIT_IMAGE_OPTIONS.
     */
    public NullableValue profileImage = null;
    public final ActiveSession savedData;
    public final boolean allowEdit;
    public String license;
    public String fullName;

    public ProfileEditPresenter(ScreenContext screenContext, boolean allowEdit) {
        super(screenContext);
        ScreenTransition textDirection = ScreenTransition.LEFT_TO_RIGHT;
        this.textDirection = textDirection;
        this.savedData = (ActiveSession) getComponent().driverProfile;
        this.allowEdit = allowEdit;
        this.actionFactory = new StateActionFactory(10);
    }

    @Override
    public final void handleIntent(ScreenEvent action) {
        ProfileAction act = (ProfileAction) action;
        // The action type's ordinal picks the branch: 0 and 1 store typed text, 2 to 4 handle the
        // avatar, 5 goes back, 6 saves and 7 finishes with false.
        switch (((ProfileActionType) act.type).ordinal()) {
            case 0 -> license = (String) act.payload;
            case 1 -> fullName = (String) act.payload;
            case 2 -> {
                sendEvent(ChannelCommandType.SHOW_EDIT_IMAGE_OPTIONS, profileImage != null);
            }
            case 3 -> {
                final ImageOption option = (ImageOption) act.payload;
                // Ordinal 0 of the option uses the camera permission, any other ordinal the
                // gallery permission.
                final PermissionType permissionType =
                        option.ordinal() != 0 ?
                                PermissionType.GALLERY : PermissionType.CAMERA;
                Services.permissions().runWithPermission(
                        permissionType,
                        new ImageOptionCallback(this, option, 0),
                        null,
                        new ImageOptionCallback(this, option, 1)
                );
            }
            case 4 -> {
                // Removing the avatar goes through setProfileImage so the old image is released
                // and the view is told about null.
                setProfileImage(null);
            }
            case 5 -> {
                Services.router.navigateBack();
            }
            case 6 -> {
                if (canProceed()) {
                    Disposable disposable = this.updateDisposable;
                    // an update is still running
                    if (disposable != null && !disposable.isDisposed()) {
                        return;
                    }
                    // A license that nullIfEmpty maps to null blocks the save and shows the
                    // required error, while the full name may be empty.
                    if (Texts.nullIfEmpty(license) == null) {
                        sendEvent(ChannelCommandType.SHOW_LICENSE_REQUIRED_ERROR, true);
                    } else {
                        final var d = savedData != null ? savedData.copy() : new ActiveSession();
                        d.fullName = Texts.nullIfEmpty(fullName);
                        try {
                            // If encoding throws, d.avatarData keeps the value it had before this
                            // assignment, so the shown image is rebuilt from it and the save is
                            // abandoned.
                            d.avatarData = ImageEncoder.encode(profileImage);
                        } catch (IOException e) {
                            logger.error("Error on load data from avatar imageData.", e);
                            if (profileImage != null) {
                                profileImage.release();
                            }
                            profileImage = DecodedImage.fromData(d.avatarData);
                            sendEvent(ChannelCommandType.SET_PROFILE_IMAGE, profileImage);
                            sendEvent(ChannelCommandType.SHOW_LOAD_IMAGE_ERROR);
                            return;
                        }
                        d.license = Texts.nullIfEmpty(license);

                        // nothing changed, so there is nothing to send
                        if (savedData != null && d.toString().equals(savedData.toString())) {
                            finish(true);
                            return;
                        }
                        // Reached only when the license is set, encoding succeeded and the data
                        // differs from the saved session.
                        updateAccount(d, null, null);
                    }
                }
            }
            case 7 -> {
                finish(false);
            }
        }
    }

    /**
     * Pushes the stored profile data to the view.
     */
    @Override
    public final void loadInitialState() {
        super.loadInitialState();
        sendEvent(ChannelCommandType.ALLOW_EDIT, allowEdit);

        // With no saved session the fields stay null and the view only receives ALLOW_EDIT.
        if (savedData != null) {
            // The license is kept as stored, while the full name goes through nullIfEmpty, so an
            // empty saved name is sent as null.
            license = savedData.license;
            sendEvent(ChannelCommandType.SET_LICENSE, license);
            fullName = Texts.nullIfEmpty(savedData.fullName);
            sendEvent(ChannelCommandType.SET_FULL_NAME, fullName);
            profileImage = DecodedImage.fromData(savedData.avatarData);
            sendEvent(ChannelCommandType.SET_PROFILE_IMAGE, profileImage);
        }
    }

    @Override
    public final void onConnectionError() {
        sendEvent(ChannelCommandType.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void onUpdateError(ApiError error) {
        sendEvent(ChannelCommandType.SHOW_UPDATE_ACCOUNT_ERROR, error);
    }

    @Override
    public final void setProfileImage(ImageValue image) {
        // Releases the previous image before dropping the reference; passing null clears the
        // avatar.
        if (profileImage != null) {
            profileImage.release();
        }
        profileImage = image;
        sendEvent(ChannelCommandType.SET_PROFILE_IMAGE, image);
    }

    @Override
    public final ScreenController bindViews(ScreenParams params) {
        // The params argument is not read; the view is built from the component's parameter source
        // after Checks.check runs on it.
        ScreenParams screenParams = getComponent().views.paramsSource.get();
        Checks.check(screenParams);
        ScreenView view = new ScreenView(screenParams, 15);
        ProfileEditBinding binding = (ProfileEditBinding) view.binding;
        ProgressValueItemBase backIcon = binding.backIcon;
        IconRepository icons = view.icons;
        backIcon.setImage(icons.get("ARROW_LEFT"));
        String title = view.titleSource.get().getTitle();
        binding.titleView.setText(title);
        String subtitle = view.texts().subtitle();
        binding.subtitleView.setText(subtitle);
        DefaultIconResource placeholder = icons.get("AVATAR_PLACEHOLDER");
        binding.avatarView.imageView.setImage(placeholder);
        String firstLabel = view.texts().firstInputLabel();
        TextInput firstInput = binding.firstInput;
        firstInput.setLabel(firstLabel);
        firstInput.setInputType(385);
        String secondLabel = view.texts().secondInputLabel();
        TextInput secondInput = binding.secondInput;
        secondInput.setLabel(secondLabel);
        secondInput.setInputType(257);
        return view;
    }

    @Override
    public final ScreenTransition getTextDirection() {
        return this.textDirection != null ? textDirection : defaultTextDirection;
    }

}
