package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import action.OrdersActionType;

import app.data.maybe.SessionManager;
import app.domain.usecase.RideSessionManager;
import app.factory.ViewModelFactory;
import app.graph.AppGraph;
import app.protocol.EnvelopeMessage;

import channel.ChannelClient;

import command.OrdersCommand;

import communication.Connection;

import components.ViewComponent;

import dispatch.DispatchServer;

import domain.ProfileKey;

import entity.JobType;
import entity.Offer;

import factories.ScreenCommand;

import id.OfferActions;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Supplier;

import app.location.OfferManager;

import model.Address;

import modules.InteractorModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.Message;

import repository.OfferRepository;
import repository.OrderRepository;

import session.SessionEvent;
import session.SessionInfo;

import settings.Preferences;

import sources.OfferSource;

import tracking.SyncUseCase;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class OrdersPresenterTest {
    private final DispatchServer server = DispatchServer.fromSettings();
    private final AppGraph graph = new AppGraph();
    private final RideSessionManager session = Sessions.connected(server, graph);
    private final SyncUseCase store = new SyncUseCase();

    public OrdersPresenterTest() throws Exception {
        OfferSource source = new OfferSource(new ViewComponent());
        SessionManager channel = new SessionManager(Schedulers.trampoline(), session, "1");
        channel.connection = new Connection() {
            @Override
            public void send(Message message) {
                EnvelopeMessage envelope = (EnvelopeMessage) Sessions.wire(message);
                channel.respond(envelope.envelopeId, Sessions.wire(server.answer(envelope.payload)));
            }

            @Override
            public void close() {
            }
        };
        source.api = new ChannelClient(channel);
        OfferManager offers = new OfferManager(store, source, PublishSubject::create);
        graph.offerRepository = new OfferRepository(new OfferActions(offers), store);
        graph.orders = new OrderRepository(session);
        session.preferences = new Preferences();
    }

    @Test
    public void offersKeptForTheDriverAreListedAndAcceptedThroughTheServer() {
        Offer offer = new Offer();
        offer.address = new Address("offer-1");
        offer.scheduled = true;
        store.cache.put(offer.address, offer);
        server.offers.put(offer.address, "offer-1");
        OrdersPresenter orders = new OrdersPresenter(() -> session);
        orders.onStart();

        orders.handleAction(new UiAction(OrdersActionType.SELECT_JOB_TYPE, JobType.OFFER));
        assertTrue(orders.commands.test().values().contains(new ScreenCommand(OrdersCommand.SHOW_JOBS, List.of(offer))));
        orders.handleAction(new UiAction(OrdersActionType.ACCEPT_OFFER, offer));
        assertEquals("offer-1", server.orders.get(offer.address));
        orders.handleAction(new UiAction(OrdersActionType.ACCEPT_OFFER, offer));
        assertEquals(new ScreenCommand(OrdersCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED, null), orders.commands.getValue());
    }

    @Test
    public void ordersTheServerHasForTheDriverAreListedAndOpenOnTheirOrderPage() {
        SessionEvent order = new SessionEvent(ProfileKey.PREORDER_ASSIGNED, null);
        order.info = new SessionInfo();
        order.info.address = new Address("order-1");
        server.jobs.add(order);
        OrdersPresenter orders = new OrdersPresenter(() -> session);
        orders.onStart();

        ScreenCommand shown = (ScreenCommand) orders.commands.getValue();
        assertEquals(OrdersCommand.SHOW_JOBS, shown.type);
        SessionEvent listed = ((List<SessionEvent>) shown.payload).get(0);
        assertEquals(order.getId(), listed.getId());
        orders.handleAction(new UiAction(OrdersActionType.OPEN_JOB, listed));
        Supplier opened = ((InteractorModule) graph.interactorModule).interactor.component.openedScreens.get(1);
        assertEquals(0, ((ViewModelFactory) opened).index);
        assertEquals(listed, ((ViewModelFactory) opened).dependency);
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
