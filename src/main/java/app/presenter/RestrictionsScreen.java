/*
 * Presenter for a list of restrictions held by a session object taken from the parent component.
 * On start it emits the mapped restriction data and the request mode; in request mode it forbids
 * skipping while any item is blocking. Events either request one item's permission and record that
 * the app may lift restrictions, or finish the screen. The decline event first stores a denied
 * flag and pushes it to any observer of that preference.
 */
package app.presenter;

import app.contract.SplashAction;
import app.bridge.CombinerFactory;
import Xd.MultiExtractor;
import app.di.AppComponent;
import background.Session;
import ui.ScreenEvent;
import ui.ScreenParams;
import xd.DriverState;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import ub.ScreenContext;

public final class RestrictionsScreen extends BaseScreenPresenter {

    public final boolean requestMode;
    /**
     * Both onStart and handleIntent dereference this field, so injectDependencies must have set it
     * first.
     */
    public Session restrictionsHolder;

    public RestrictionsScreen(ScreenContext screenContext, boolean requestMode) {
        super(screenContext);
        this.requestMode = requestMode;
        this.actionFactory = new CombinerFactory(16);
    }

    @Override
    public final void handleIntent(ScreenEvent screenEvent) {
        ld.RestrictionEvent restrictionEvent = (ld.RestrictionEvent) screenEvent;
        int ordinal = restrictionEvent.kind.ordinal();
        // Ordinal 0 requests the item at the target index, 1 finishes, and 2 records a denial and
        // then finishes; any other ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                Z7.AppPreferences preferences = this.restrictionsHolder.preferences;
                preferences.getClass();
                String value = String.valueOf(true);
                app.prefs.PreferenceStore store = preferences.store;
                // The write goes through the editor, and then the subject map is checked for this
                // key. If a subject exists, it receives the new value wrapped in an Optional;
                // otherwise only the editor write happens.
                store.editor.putString("pref_restrictions_request_denied", value);
                Observer observer = (Subject) store.subjects.get("pref_restrictions_request_denied");
                if (observer != null) {
                    observer.onNext(Optional.ofNullable(value));
                }
            }
            finish();
            return;
        }
        ((h8.PermissionItem) this.restrictionsHolder.restrictions.get((Integer) restrictionEvent.target)).request();
        // The driver lets the app lift it: going online knows so (RestrictionsManager.isAllowed).
        this.restrictionsHolder.preferences.store.putString(restrictions.RestrictionsManager.ALLOWED, String.valueOf(true));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Collection restrictions = this.restrictionsHolder.restrictions;
        // Each restriction is mapped for the view by MultiExtractor variant 11.
        emit(SplashAction.SET_RESTRICTIONS_DATA, I9.Utils.map(restrictions, new MultiExtractor(11)));
        emit(SplashAction.SET_REQUEST_MODE, Boolean.valueOf(this.requestMode));
        if (this.requestMode) {
            // Skipping is not allowed while any restriction is blocking
            Iterator it = (restrictions == null ? Collections.emptyList() : restrictions).iterator();
            Object blockingItem;
            // Linear search for the first blocking item. blockingItem stays null when no item
            // blocks or when the collection is null or empty.
            while (true) {
                if (!it.hasNext()) {
                    blockingItem = null;
                    break;
                }
                blockingItem = it.next();
                if (((h8.PermissionItem) blockingItem).isBlocking()) {
                    break;
                }
            }
            if (blockingItem != null) {
                post(SplashAction.DISALLOW_TO_SKIP);
            }
        }
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        // The session comes from the parent component's context factory, not from the component
        // passed in.
        this.restrictionsHolder = (Session) ((AppComponent) appComponent.parent).contextFactory.get();
    }

    @Override
    public final E8.ScreenBinding bindViews(ScreenParams screenParams) {
        Bd.ScreenBuilder builder = new Bd.ScreenBuilder(screenParams, 17);
        DriverState view = (DriverState) builder.view;
        view.navigationIcon.setValue(builder.icons.get("ARROW_LEFT"));
        view.title.setValue(builder.strings().restrictionsTitle());
        // The message text comes from the common strings, while the other texts come from the
        // screen's own strings.
        view.message.setValue(builder.resources.commonStrings().restrictionsMessage());
        view.button.setValue(builder.strings().restrictionsButton());
        view.restrictionList.setBinder(new td.ScreenAction(13));
        return builder;
    }
}
