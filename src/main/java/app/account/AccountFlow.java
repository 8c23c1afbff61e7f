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

import io.reactivex.rxjava3.subjects.ReplaySubject;

/**
 * The flow of the driver's account: whether its form can be edited, whether it offers logging out
 * and deleting the account, and whether its exit button closes (a cross) or goes back (an arrow).
 * It sends the account's form its changes (the account first) and takes the form's events: the
 * edits, which are saved at the dispatch server once each field that it checks is filled in (the
 * driver's session keeps the account saved), the exit, and the logout once the driver confirms it.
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
        change(AccountChangeType.SET_CLOSING, closing);
        change(AccountChangeType.SET_PROFILE, new NameChange(edited.name, edited.email, null));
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
            if (((ProfileEvent) event).type == ProfileEventType.LOGOUT_CONFIRMED) {
                ((graph.AppGraph) ((AppComponent) services.session.scope.component).owner).logout();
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
        } else if (viewEvent.type == ViewEventType.LOGOUT_REQUESTED && canLogout) {
            change(AccountChangeType.SHOW_LOGOUT_DIALOG, null);
        } else if (viewEvent.type == ViewEventType.EXIT) {
            close();
        }
    }

    /**
     * Each empty field of the name, phone and email is refused on the form; with all filled in, the
     * account is saved at the account server, the session keeps it and the flow ends.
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
        services.session.request(update).subscribe(saved -> {
            services.session.account = ((protocol.AccountInfoMessage) saved).info;
            change(AccountChangeType.SET_LOADING, false);
            close();
        }, failed -> {
            change(AccountChangeType.SET_LOADING, false);
            change(AccountChangeType.SHOW_SAVE_ERROR, null);
        });
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
