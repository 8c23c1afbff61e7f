package app.bridge;

import app.cache.CachedStore;
import app.child.ChildManager;
import app.domain.usecase.DriverPageController;
import app.domain.usecase.RideSessionManager;
import app.factory.FeatureComponent;
import app.factory.ViewModelFactory;
import app.host.StepHost;
import app.payment.OrderPaymentFlow;
import app.presenter.DriverMain;
import app.presenter.DriverOnTheWayController;
import app.presenter.SideMenuPresenter;
import app.steps.FlowStep;

import driver.DriverModel;
import driver.TripStateHandler;

import id.TripComponent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Supplier;

import model.OrderUpdate;

import mvp.BasePresenter;

import screen.ScreenContext;

import session.SessionEvent;

/**
 * The host's home step, once the driver is signed in: opens the driver's page for the driver's
 * state (MultiActionConsumer 1), and the page anew each time the state that the ride session
 * reports of the driver's order (its order updates) calls for another page. The page's presenter
 * is built on the session's screens and handed over in the feature component's openedScreens under
 * the page id: the main page's DriverMain, with its side menu's presenter; the order's controller
 * on its way; the order's payment (OrderPaymentFlow) while it is paid, and once it is its status
 * (ViewModelFactory 3), until the driver leaves that for the main page. The page opens once, and follows the session, until
 * the step is reset. Each page closes the one that it takes the place of; the driver who leaves the
 * order's page is on the main page, and goes back to the order's page from there.
 */
public final class HomeStep extends FlowStep {
    public final DriverPageController pages;
    public Disposable opened;
    /** The main page's presenter once the page has taken it; the step closes it when reset. */
    public DriverMain page;
    /** The order's page on its way, at the stage that it was opened for; null before the first. */
    public DriverOnTheWayController trip;

    public HomeStep(StepHost host) {
        super(host);
        pages = new DriverPageController(new ChildManager(new ChildManager.Owner(host.screens)));
    }

    @Override
    public void start() {
        if (opened == null) {
            RideSessionManager session = host.graph.rideSessionManager;
            FeatureComponent features = ((CachedStore) session.component.holder).featureComponent();
            CompositeDisposable pageSubscriptions = new CompositeDisposable();
            opened = pageSubscriptions;
            pageSubscriptions.add(session.orderUpdates.observeOn(host.graph.scheduler()).subscribe(update -> follow(features, ((OrderUpdate) update).order)));
            // The orders that the session was sent before: the page is the one their state calls for.
            for (Object order : ((TripComponent) session.tripSupplier.get()).component.orderStore.orders.values()) {
                pages.follow((SessionEvent) order);
            }
            open(features);
        }
    }

    /** An order as the session reports it: the page that its state calls for opens, if another. */
    public void follow(FeatureComponent features, SessionEvent order) {
        if (pages.follow(order)) {
            open(features);
        }
    }

    /** Opens the page that the driver's state calls for. */
    public void open(FeatureComponent features) {
        tell();
        ((CompositeDisposable) opened).add(features.open(this, page(features), new MultiActionConsumer(pages, 1)).subscribe());
    }

    /**
     * The main page's trip state (DriverModel.stateEvents) is the page that the driver's state calls
     * for: the main page 0, the order's on its way 2.
     */
    public void tell() {
        if (pages.state == DriverPageController.Page.MAIN || pages.state == DriverPageController.Page.ON_THE_WAY) {
            DriverModel.of(host.graph.rideSessionManager).stateEvents.onNext(pages.state == DriverPageController.Page.MAIN ? 0 : TripStateHandler.ON_THE_WAY);
        }
    }

    /** The order's page closes, if one is open (another page takes its place). */
    public void closeTrip() {
        DriverOnTheWayController left = trip;
        trip = null;
        if (left != null) {
            left.close();
        }
    }

    /**
     * The driver left the order's page (its EXIT) while it was the page shown and the order is still
     * on its way as the session holds it (it did not close for the order's cancellation): the driver
     * is on the main page under it, from which the order's page opens again.
     */
    public void left(DriverOnTheWayController shown) {
        if (trip == shown && pages.state == DriverPageController.Page.ON_THE_WAY) {
            SessionEvent held = (SessionEvent) ((TripComponent) host.graph.rideSessionManager.tripSupplier.get()).component
                    .orderStore.orders.get(new protocol.Address(shown.order.getId().id, 0L));
            if (DriverPageController.pageOf(held.status()) == DriverPageController.Page.ON_THE_WAY) {
                trip = null;
                pages.state = DriverPageController.Page.MAIN;
                tell();
            }
        }
    }

    /** The presenter of the page that the driver's state calls for. */
    public Supplier page(FeatureComponent features) {
        SessionEvent order = pages.order;
        switch ((DriverPageController.Page) pages.state) {
            case ON_THE_WAY:
                // The order's page at its new stage takes the place of the one at the stage before.
                return () -> {
                    closeTrip();
                    DriverOnTheWayController shown = trip = new DriverOnTheWayController((ScreenContext) features.context, order);
                    ((CompositeDisposable) opened).add(shown.closed.subscribe(() -> left(shown)));
                    return shown;
                };
            case PAYMENT:
                // The order's payment takes the place of its page.
                return () -> {
                    closeTrip();
                    return new OrderPaymentFlow(features.context, order);
                };
            case PAYMENT_STATUS:
                // Once the driver leaves the finished order's payment status, the main page opens.
                return () -> {
                    BasePresenter status = (BasePresenter) new ViewModelFactory(features, order, 3).get();
                    ((CompositeDisposable) opened).add(status.closed.subscribe(() -> {
                        if (pages.leave()) {
                            open(features);
                        }
                    }));
                    return status;
                };
            default:
                // The main page takes the place of the order's page and of the main page before.
                return () -> {
                    closeTrip();
                    if (page != null) {
                        page.close();
                    }
                    DriverMain main = new DriverMain(features.context);
                    main.setSideMenuPresenter(new SideMenuPresenter(features.context));
                    // Back to the trip: the page of the driver's order, which the driver left, opens again.
                    main.getTripStateHandler().trip = () -> {
                        if (pages.state == DriverPageController.Page.MAIN && pages.order != null) {
                            pages.state = DriverPageController.Page.ON_THE_WAY;
                            open(features);
                        }
                    };
                    return page = main;
                };
        }
    }

    @Override
    public void reset() {
        super.reset();
        pages.state = DriverPageController.Page.MAIN;
        pages.order = null;
        if (opened != null) {
            opened.dispose();
        }
        opened = null;
        // The driver's page goes (the driver signed out); a new sign-in opens it anew.
        closeTrip();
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
