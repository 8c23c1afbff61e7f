package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.OrdersActionType;

import android.os.Looper;
import android.widget.TextView;

import app.data.AppRepository;
import app.domain.usecase.RideSessionManager;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;

import command.OrdersCommand;

import domain.ProfileKey;

import entity.JobType;
import entity.Offer;

import factories.ScreenCommand;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import model.Address;
import model.OrderUpdate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.OfferRepository;

import session.SessionEvent;
import session.SessionInfo;

import settings.Preferences;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class OrdersPresenterTest {
    private DriverApplication app;
    private FeatureComponent features;

    @ClassRule
    public static final TestRule server = Start.SERVER;

    /** The orders screen as the side menu opens it, once the app has started. */
    private OrdersPresenter orders() throws Exception {
        Start.launch();
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        features = ((AppRepository) app.graph.rideSessionManager.component.featureModule).featureComponent();
        OrdersPresenter orders = (OrdersPresenter) new ControllerFactory(features, 7).get();
        orders.onStart();
        return orders;
    }

    @Test
    public void offersKeptForTheDriverAreListedAndAcceptedThroughTheServer() throws Exception {
        Offer offer = new Offer();
        offer.address = new Address("offer-1");
        offer.scheduled = true;
        Start.server.offers.put(offer.address, "offer-1");
        OrdersPresenter orders = orders();
        ((OfferRepository) app.graph.offerRepository).store.cache.put(offer.address, offer);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);

        orders.handleAction(new UiAction(OrdersActionType.SELECT_JOB_TYPE, JobType.OFFER));
        assertTrue(orders.commands.test().values().contains(new ScreenCommand(OrdersCommand.SHOW_JOBS, List.of(offer))));
        orders.handleAction(new UiAction(OrdersActionType.ACCEPT_OFFER, offer));
        Screens.until(() -> Start.server.orders.containsKey(offer.address));
        assertEquals("offer-1", Start.server.orders.get(offer.address));
        orders.handleAction(new UiAction(OrdersActionType.ACCEPT_OFFER, offer));
        ScreenCommand failed = new ScreenCommand(OrdersCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED, null);
        Screens.until(() -> failed.equals(orders.commands.getValue()));
        assertEquals(failed, orders.commands.getValue());
        // The main screen, which follows the offers answered, took them (SharedFunctions 25).
        RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
    }

    private static List<SessionEvent> listed(OrdersPresenter orders) {
        ScreenCommand shown = (ScreenCommand) orders.commands.getValue();
        return shown.type == OrdersCommand.SHOW_JOBS ? (List<SessionEvent>) shown.payload : List.of();
    }

    @Test
    public void theDriversOrdersShowAtOnceFollowTheServerAndOpenOnTheirPage() throws Exception {
        SessionEvent order = new SessionEvent(ProfileKey.PREORDER_ASSIGNED, null);
        order.info = new SessionInfo();
        order.info.address = new Address("order-1");
        order.place = "Harbour Road 4";
        Start.server.jobs.add(order);
        Start.server.trips.put(order.info.address, order);
        OrdersPresenter orders = orders();
        Screens.until(() -> listed(orders).size() == 1);
        assertEquals("Harbour Road 4", listed(orders).get(0).place);

        order.place = "Harbour Road 6";
        OrderUpdate update = new OrderUpdate();
        update.order = order;
        Start.server.publish(update);
        Screens.until(() -> "Harbour Road 6".equals(listed(orders).get(0).place));
        assertEquals(1, listed(orders).size());
        orders.handleAction(new UiAction(OrdersActionType.OPEN_JOB, listed(orders).get(0)));
        android.content.Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverAssignedPreorderActivity.class.getName(), opened.getComponent().getClassName());
        DriverAssignedPreorderActivity screen = Robolectric.buildActivity(DriverAssignedPreorderActivity.class, opened).setup().get();
        assertEquals("Harbour Road 6", ((TextView) screen.findViewById(R.id.assigned_preorder_first_label)).getText().toString());
        screen.findViewById(R.id.offer_action_button).performClick();
        Screens.until(() -> Start.server.trips.get(order.info.address).status == ProfileKey.STARTED);
        // Taken off the server, so the next tests' sign-ins open no trip.
        assertEquals(ProfileKey.STARTED, Start.server.trips.remove(order.info.address).status);
    }

    @Test
    public void preordersWhenOfflineAreSavedThroughTheServerAndShown() throws Exception {
        OrdersPresenter orders = orders();
        orders.handleAction(new UiAction(OrdersActionType.TOGGLE_PREORDERS_WHEN_OFFLINE, true));
        RideSessionManager session = app.graph.rideSessionManager;
        Screens.until(() -> Boolean.TRUE.equals(((Preferences) session.preferences).preordersWhenOffline));

        assertEquals(Boolean.TRUE, ((Preferences) session.preferences).preordersWhenOffline);
        assertTrue(orders.commands.test().values().contains(new ScreenCommand(OrdersCommand.ENABLE_PREORDERS_WHEN_OFFLINE, true)));
    }
}
