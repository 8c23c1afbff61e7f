package T7;

import app.data.action.ScreenTransition;
import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import java.util.Collection;

import ub.ScreenContext;

/**
 * The base of the driver's documents forms: a helper (built by createHelper) keeps the form's
 * documents; the form shows them each time it starts, tells which are required and leaves with
 * the direction that getTextDirection gives, unless transitionOverride names one.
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

    /** Closes the form, sliding out the way getTextDirection says. */
    @Override
    public void finish() {
        transition = getTextDirection();
        super.finish();
    }

    /** Renders the form's end state: it is done and closes. */
    public void render() {
        finish();
    }
}
