package T7;

import app.data.action.ScreenTransition;
import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import e8.PermissionEntry;

import forms.DocumentsCommandKey;

import java.util.Collection;

import m8.LogoutEvent;

import ui.ScreenEvent;

import ub.ScreenContext;

/**
 * The base of the driver's documents forms: a helper (built by createHelper) keeps the form's
 * documents; the form shows them each time it starts, tells which are required, takes the file that
 * the driver picks for a document and leaves with the direction that getTextDirection gives, unless
 * transitionOverride names one.
 */
public abstract class BaseScreen extends BaseScreenPresenter {
    public Object permissionHelper;
    public ScreenTransition transitionOverride;
    /** The flow that the form is a step of; null when the form stands alone. */
    public StepRouter router;
    /** The form's view once bound. */
    public Object view;

    protected BaseScreen(ScreenContext context) {
        super(context);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        createHelper();
    }

    public abstract void createHelper();

    /**
     * The form's events that its screens leave to it: a document tapped asks the view for its file
     * (OPEN_DOCUMENT, as the payout's documents do), and a file picked (a FilePick) becomes the
     * document's pending file, which the form shows and may then save. Nothing sends the others.
     */
    @Override
    public void handleIntent(ScreenEvent event) {
        LogoutEvent documentEvent = (LogoutEvent) event;
        switch (documentEvent.kind) {
            case DOCUMENT_CLICKED -> emit(DocumentsCommandKey.OPEN_DOCUMENT, documentEvent.payload);
            case DOCUMENT_PICKED -> {
                uievents.DocumentsScreenEvent.FilePick pick = (uievents.DocumentsScreenEvent.FilePick) documentEvent.payload;
                Z7.PermissionStore store = ((d8.PermissionHelper) permissionHelper).store;
                PermissionEntry entry = (PermissionEntry) store.registry.entries.get(pick.key);
                entry.pendingFile = pick.file;
                entry.changed = true;
                showDocuments(store.all());
            }
            default -> {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showDocuments(((d8.PermissionHelper) permissionHelper).store.all());
    }

    public abstract boolean isDocumentRequired(String key);

    public abstract void showDocuments(Collection documents);

    public abstract ScreenTransition getTextDirection();

    /** Sends the view the command of the type alone (where the base presenter's post takes a command built). */
    @Override
    public void post(Object type) {
        emit(type, null);
    }

    /** The command built goes to the view as the base presenter's post would send it, since post takes a type here. */
    @Override
    public void emit(Object type, Object value) {
        commands.onNext(commandFactory().apply(type, value));
    }

    public void postEvent(Object type, Object value) {
        emit(type, value);
    }

    /** Closes the form, sliding out the way transitionOverride names, else the way getTextDirection says. */
    @Override
    public void finish() {
        transition = transitionOverride != null ? transitionOverride : getTextDirection();
        super.finish();
    }

    /** Renders the form's end state: it is done and closes. */
    public void render() {
        finish();
    }
}
