package app.account;

import app.core.AppContext;
import app.data.action.ScreenTransition;
import app.di.AppComponent;
import app.flow.Flow;
import app.model.AccountModel;
import app.view.ViewEvent;
import app.view.ViewEventType;

import changes.AccountChange;
import changes.AccountChangeType;
import changes.NameChange;

import f8.NullableValue;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Objects;

/**
 * The flow of the driver's account: whether its form can be edited, whether it offers logging out
 * and deleting the account, and whether its exit button closes (a cross) or goes back (an arrow).
 * It sends the account's form its changes (the account and the driver's photo first) and takes the
 * form's events: the edits, which are saved at the dispatch server once each field that it checks is
 * filled in (the driver's session keeps the account saved, the work profile the photo), the photo
 * taken, picked or removed, the exit (once the driver agrees to leave edits unsaved), and the logout
 * once the driver confirms it.
 */
public final class AccountFlow extends Flow {
    public final AccountModel account;
    public final boolean editable;
    public final boolean canLogout;
    public final boolean canDelete;
    public final boolean closing;
    /** The account as the driver edits it. */
    public final AccountModel edited;
    /** The changes for the form, kept so that a form that connects later gets all of them. */
    public final ReplaySubject<Object> changes = ReplaySubject.create();
    /** The driver's photo as the work profile holds it, and as the driver edits it; null for none. */
    public final NullableValue savedAvatar;
    public NullableValue avatar;

    public AccountFlow(AppContext context, AccountModel account, boolean editable, boolean canLogout,
            boolean canDelete, ScreenTransition transition, boolean closing) {
        super(context);
        this.account = account;
        this.editable = editable;
        this.canLogout = canLogout;
        this.canDelete = canDelete;
        this.transition = transition;
        this.closing = closing;
        this.edited = account != null ? account.copy() : new AccountModel();
        model.ActiveSession profile = (model.ActiveSession) context.accountScreens.driverProfile;
        this.savedAvatar = this.avatar = profile != null ? bitmap.DecodedImage.fromData(profile.avatarData) : null;
        change(AccountChangeType.SET_CLOSING, closing);
        change(AccountChangeType.SET_PROFILE, new NameChange(edited.name, edited.email, avatar));
        change(AccountChangeType.SET_NATIONAL_NUMBER, edited.phone);
        change(AccountChangeType.SET_EMERGENCY_NUMBER, edited.emergencyPhone);
        change(AccountChangeType.SET_DELETE_ENABLED, canDelete);
    }

    private void change(AccountChangeType type, Object payload) {
        changes.onNext(new AccountChange(type, payload));
    }

    /** An event of the account's form: a view event, or the answer of a dialog that it showed. */
    public void onEvent(Object event) {
        if (event instanceof ProfileEvent) {
            ProfileEvent answer = (ProfileEvent) event;
            if (answer.type == ProfileEventType.LOGOUT_CONFIRMED) {
                ((graph.AppGraph) ((AppComponent) services.session.scope.component).owner).logout();
            } else if (answer.type == ProfileEventType.OBTAIN_IMAGE) {
                obtainImage((app.progress.ProgressEvent) answer.payload);
            } else if (answer.type == ProfileEventType.DELETE_CURRENT_AVATAR) {
                setAvatar(null);
            } else if (answer.type == ProfileEventType.SAVE) {
                // ProfileEventType's ordinal 0 (named SAVE) means discard here: the discard question's
                // "Discard" sends it (DialogSupplier 8), and the edits are left.
                close();
            }
            return;
        }
        ViewEvent viewEvent = (ViewEvent) event;
        String text = viewEvent.value instanceof String ? (String) viewEvent.value : null;
        if (viewEvent.type == ViewEventType.NAME_CHANGED) {
            edited.name = text;
        } else if (viewEvent.type == ViewEventType.EMAIL_CHANGED) {
            edited.email = text;
        } else if (viewEvent.type == ViewEventType.NATIONAL_NUMBER_CHANGED) {
            edited.phone = text;
        } else if (viewEvent.type == ViewEventType.EMERGENCY_NATIONAL_NUMBER_CHANGED) {
            edited.emergencyPhone = text;
        } else if (viewEvent.type == ViewEventType.SAVE && editable) {
            save();
        } else if (viewEvent.type == ViewEventType.EDIT_AVATAR && editable) {
            // The photo's options, with its removal where there is one.
            change(AccountChangeType.SHOW_AVATAR_OPTIONS, avatar != null);
        } else if (viewEvent.type == ViewEventType.SET_IMAGE) {
            setAvatar((NullableValue) viewEvent.value);
        } else if (viewEvent.type == ViewEventType.LOGOUT_REQUESTED && canLogout) {
            change(AccountChangeType.SHOW_LOGOUT_DIALOG, null);
        } else if (viewEvent.type == ViewEventType.EXIT) {
            // Edits that are not saved are left only once the driver agrees.
            if (changed()) {
                change(AccountChangeType.SHOW_DISCARD_DIALOG, null);
            } else {
                close();
            }
        }
    }

    /**
     * The camera or the gallery, once its permission is granted, gives the form a new photo; where
     * the driver refused it for good, the form says so.
     */
    public void obtainImage(app.progress.ProgressEvent source) {
        presenter.ProgressEvent pick = presenter.ProgressEvent.values()[source.ordinal()];
        app.presenter.Services.permissions().runWithPermission(
                source == app.progress.ProgressEvent.CAMERA ? app.captcha.PermissionType.CAMERA : app.captcha.PermissionType.GALLERY,
                () -> change(AccountChangeType.PICK_IMAGE, pick), null, () -> change(AccountChangeType.SHOW_IMAGE_ERROR, pick));
    }

    /** The form shows the photo that the driver took, picked or removed (null). */
    public void setAvatar(NullableValue image) {
        avatar = image;
        change(AccountChangeType.SET_PROFILE, new NameChange(edited.name, edited.email, avatar));
    }

    /**
     * Each empty field of the name, phone and email is refused on the form; with all filled in, a
     * changed photo is saved with the work profile and the account at the account server, the session
     * keeps it and the flow ends.
     */
    public void save() {
        boolean filled = true;
        if (isEmpty(edited.name)) {
            change(AccountChangeType.INVALID_NAME, null);
            filled = false;
        }
        if (isEmpty(edited.phone)) {
            change(AccountChangeType.INVALID_PHONE, null);
            filled = false;
        }
        if (isEmpty(edited.email)) {
            change(AccountChangeType.INVALID_EMAIL, null);
            filled = false;
        }
        if (!filled) {
            return;
        }
        change(AccountChangeType.SET_LOADING, true);
        // The account goes where the session's account comes from: the dispatch server, which
        // answers with the account as it keeps it.
        protocol.AccountInfoMessage update = new protocol.AccountInfoMessage();
        update.info = (protocol.AccountInfo) edited;
        Single<Object> photo = avatar == savedAvatar ? Single.just(Boolean.TRUE) : savePhoto();
        photo.flatMap(saved -> (Single<Object>) services.session.request(update)).subscribe(saved -> {
            services.session.account = ((protocol.AccountInfoMessage) saved).info;
            change(AccountChangeType.SET_LOADING, false);
            close();
        }, failed -> {
            change(AccountChangeType.SET_LOADING, false);
            change(AccountChangeType.SHOW_SAVE_ERROR, null);
        });
    }

    /** The work profile with the photo as edited, as the server saved it; one that can't be read fails. */
    private Single<Object> savePhoto() {
        base.PresenterComponent profiles = services.accountScreens;
        return Single.fromCallable(() -> {
            model.ActiveSession profile = (model.ActiveSession) profiles.driverProfile;
            model.ActiveSession withPhoto = profile != null ? profile.copy() : new model.ActiveSession();
            withPhoto.avatarData = codec.ImageEncoder.encode(avatar);
            return withPhoto;
        }).flatMap(withPhoto -> profiles.accounts.update(withPhoto)).map(saved -> profiles.driverProfile = saved);
    }

    /** Whether the driver changed the account or the photo since the form opened. */
    private boolean changed() {
        AccountModel opened = account != null ? account : new AccountModel();
        return avatar != savedAvatar || !Objects.equals(edited.name, opened.name) || !Objects.equals(edited.email, opened.email)
                || !Objects.equals(edited.phone, opened.phone) || !Objects.equals(edited.emergencyPhone, opened.emergencyPhone);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
