package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import action.OrdersActionType;

import app.domain.usecase.RideSessionManager;
import app.graph.AppGraph;

import command.OrdersCommand;

import components.ViewComponent;

import dispatch.DispatchServer;

import factories.ScreenCommand;

import id.OfferActions;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.location.OfferManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.OfferRepository;
import repository.OrderRepository;

import settings.Preferences;

import sources.OfferSource;

import tracking.SyncUseCase;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class OrdersPresenterTest {
    private final DispatchServer server = new DispatchServer("127.0.0.1", 0);
    private final AppGraph graph = new AppGraph();
    private final RideSessionManager session = Sessions.connected(server, graph);

    public OrdersPresenterTest() throws Exception {
        SyncUseCase store = new SyncUseCase();
        OfferManager offers = new OfferManager(store, new OfferSource(new ViewComponent()), PublishSubject::create);
        graph.offerRepository = new OfferRepository(new OfferActions(offers), store);
        graph.orders = new OrderRepository(session);
        session.preferences = new Preferences();
    }

    @Test
    public void preordersWhenOfflineAreSavedThroughTheServerAndShown() {
        OrdersPresenter orders = new OrdersPresenter(() -> session);
        orders.onStart();
        orders.handleAction(new UiAction(OrdersActionType.TOGGLE_PREORDERS_WHEN_OFFLINE, true));

        assertEquals(Boolean.TRUE, ((Preferences) session.preferences).preordersWhenOffline);
        assertTrue(orders.commands.test().values().contains(new ScreenCommand(OrdersCommand.ENABLE_PREORDERS_WHEN_OFFLINE, true)));
    }
}
