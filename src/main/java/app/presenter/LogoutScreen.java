/*
 * Presenter for a document form that also handles closing the screen. The constructor emits the
 * back-icon, edit-mode and save-mode flags. Events then either ask to confirm a logout, open the
 * next screen, or run each permission entry that passes a filter through its own completable.
 * Documents are shown with save enabled only while the permission helper reports valid.
 * createHelper builds that helper from two stores supplied by the app component.
 */
package app.presenter;

import B8.SyncTask;
import F7.LogoutCommandType;
import app.data.action.OneShotAction;
import app.data.action.ScreenTransition;
import J8.FormPresenter;
import T7.BaseScreen;
import app.di.AppComponent;
import app.driver.ResultMapper;
import ui.ScreenEvent;
import ui.ScreenParams;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import java.util.Collection;

import R4.Preconditions;
import ub.ScreenContext;

public final class LogoutScreen extends BaseScreen {

    /**
     * Set only to false in this class. Unless transitionOverride is set, it selects the
     * left-to-right transition.
     */
    public boolean confirmingLogout;
    public final boolean requiresConfirmation;

    /**
     * requiresConfirmation also sets the cross-shaped back icon; editMode sets edit mode and
     * saveMode sets save mode.
     */
    public LogoutScreen(ScreenContext screenContext, boolean editMode, boolean requiresConfirmation, boolean saveMode) {
        super(screenContext);
        this.requiresConfirmation = requiresConfirmation;
        emit(LogoutCommandType.SHOW_BACK_AS_CROSS, Boolean.valueOf(requiresConfirmation));
        emit(LogoutCommandType.SET_EDIT_MODE, Boolean.valueOf(editMode));
        emit(LogoutCommandType.SET_SAVE_MODE, Boolean.valueOf(saveMode));
    }

    @Override
    public final void handleIntent(ScreenEvent screenEvent) {
        // Kinds by ordinal: 0 closes or asks for confirmation, 10 opens the next screen, and 11
        // processes the permission store; every other kind goes to the base screen.
        switch (((m8.LogoutEvent) screenEvent).kind.ordinal()) {
            case 0:
                // With confirmation required, a CONFIRM_LOGOUT command goes to the view and the
                // screen stays open. Without it, the screen finishes at once with confirmingLogout
                // false.
                if (this.requiresConfirmation) {
                    post(LogoutCommandType.CONFIRM_LOGOUT);
                    return;
                } else {
                    this.confirmingLogout = false;
                    finish();
                    return;
                }
            case 10:
                router.openNext();
                return;
            case 11:
                Z7.PermissionStore store = ((d8.PermissionHelper) this.permissionHelper).store;
                // Items from store.all() are filtered by ResultMapper variant 4, and each kept
                // item becomes a completable through PermissionAction variant 1. The flatMap is
                // built with delayErrors false, so the first failure ends the whole run.
                Observable observable = Observable.fromIterable(store.all());
                ResultMapper mapper = new ResultMapper(4);
                observable.getClass();
                ObservableFilter filter = new ObservableFilter(observable, mapper);
                Z7.PermissionAction permissionAction = new Z7.PermissionAction(store, 1);
                Completable completable = new ObservableFlatMapCompletableCompletable(filter, permissionAction, false);
                SyncTask syncTask = new SyncTask(this, 29);
                Consumer consumer = Functions.emptyConsumer();
                Action action = Functions.EMPTY_ACTION;
                // The peek runs SyncTask variant 29 on subscribe; every other hook is a no-op.
                Completable completable1 = new CompletablePeek(completable, syncTask, consumer, action, action, action, action);
                OneShotAction finallyAction = new OneShotAction(this, 24);
                completable1.getClass();
                // OneShotAction variant 24 runs after completion, error or dispose. Errors are
                // only printed, and the subscription is kept in the disposer.
                this.disposer.add(new CompletableDoFinally(completable1, finallyAction).subscribe(action, Throwable::printStackTrace));
                return;
            default:
                super.handleIntent(screenEvent);
                return;
        }
    }

    @Override
    public final boolean isDocumentRequired(String key) {
        // key must be a registered key; an unknown key makes get return null and this line throws.
        return ((e8.PermissionEntry) ((d8.PermissionHelper) this.permissionHelper).store.registry.entries.get(key)).document.required;
    }

    @Override
    public final void createHelper() {
        // Both providers must yield non-null values; checkNotNull throws before the helper is
        // replaced.
        AppComponent appComponent = (AppComponent) component().scope.component;
        Z7.PermissionStore permissionStore = (Z7.PermissionStore) appComponent.settingsProvider.get();
        Preconditions.checkNotNull(permissionStore);
        Z7.PermissionChecker permissionChecker = (Z7.PermissionChecker) appComponent.cacheProvider.get();
        Preconditions.checkNotNull(permissionChecker);
        this.permissionHelper = new d8.PermissionHelper(permissionStore, permissionChecker);
    }

    @Override
    public final void showDocuments(Collection collection) {
        emit(LogoutCommandType.SHOW_DOCUMENTS, collection);
        // Save is enabled or disabled each time documents are shown, based on isValid(true) on the
        // current helper.
        emit(LogoutCommandType.ENABLE_SAVE, Boolean.valueOf(((d8.PermissionHelper) this.permissionHelper).isValid(true)));
    }

    @Override
    public final E8.ScreenBinding bindViews(ScreenParams screenParams) {
        return new FormPresenter(screenParams, 0);
    }

    @Override
    public final ScreenTransition getTextDirection() {
        // An override always wins over the choice based on confirmingLogout.
        ScreenTransition transition = this.transitionOverride;
        if (transition != null) {
            return transition;
        }
        return this.confirmingLogout ? ScreenTransition.RIGHT_TO_LEFT : ScreenTransition.LEFT_TO_RIGHT;
    }
}
