package app.bridge;

import app.cache.CachedStore;
import app.child.ChildManager;
import app.domain.usecase.DriverPageController;
import app.factory.FeatureComponent;
import app.host.StepHost;
import app.presenter.DriverMain;
import app.presenter.SideMenuPresenter;
import app.steps.FlowStep;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The host's home step, once the driver is signed in: opens the driver's page for the driver's
 * state (MultiActionConsumer 1); the main page's presenter, DriverMain, is built on the session's
 * screens, with its side menu's presenter, and handed over in the feature component's openedScreens
 * under the page id. The page
 * opens once, until the step is reset.
 */
public final class HomeStep extends FlowStep {
    public final DriverPageController pages;
    public Disposable opened;
    /** The main page's presenter once the page has taken it; the step closes it when reset. */
    public DriverMain page;

    public HomeStep(StepHost host) {
        super(host);
        pages = new DriverPageController(new ChildManager(new ChildManager.Owner(host.screens)));
    }

    @Override
    public void start() {
        if (opened == null) {
            FeatureComponent features = ((CachedStore) host.graph.rideSessionManager.component.holder).featureComponent();
            opened = features.open(this, () -> {
                DriverMain main = new DriverMain(features.context);
                main.setSideMenuPresenter(new SideMenuPresenter(features.context));
                return page = main;
            }, new MultiActionConsumer(pages, 1)).subscribe();
        }
    }

    @Override
    public void reset() {
        super.reset();
        opened = null;
        // The driver's page goes (the driver signed out); a new sign-in opens it anew.
        if (page != null) {
            page.close();
            page = null;
        }
    }

    @Override
    public String getStepName() {
        return "HomeStep";
    }
}
