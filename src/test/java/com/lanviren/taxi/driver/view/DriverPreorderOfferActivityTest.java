package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import action.OrdersActionType;

import android.widget.TextView;

import app.data.AppRepository;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.presenter.OrdersPresenter;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import command.OrdersCommand;

import entity.JobType;
import entity.Offer;

import factories.ScreenCommand;

import java.util.List;

import model.Address;
import model.TripLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routing.GeocodeResult;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class DriverPreorderOfferActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void anOfferThatTheServerPushesIsListedOpensAndItsAnswerReachesTheServer() throws Exception {
        DriverApplication app = (DriverApplication) Start.launch().getApplication();
        Offer offer = new Offer();
        offer.address = new Address("offer-2");
        offer.scheduled = true;
        offer.arriveTime = 600000L;
        GeocodeResult place = new GeocodeResult();
        place.placeName = "Station Square";
        offer.dropoff = new TripLocation(null, place);
        offer.model = new protocol.RemoveRequest();
        FeatureComponent features = ((AppRepository) app.graph.rideSessionManager.component.featureModule).featureComponent();
        OrdersPresenter orders = (OrdersPresenter) new ControllerFactory(features, 7).get();
        orders.onStart();
        orders.handleAction(new UiAction(OrdersActionType.SELECT_JOB_TYPE, JobType.OFFER));
        Start.server.offer(offer, "offer-2");
        Screens.until(() -> !listed(orders).isEmpty());

        orders.handleAction(new UiAction(OrdersActionType.OPEN_JOB, listed(orders).get(0)));
        DriverPreorderOfferActivity screen = (DriverPreorderOfferActivity) Screens.next();
        assertEquals("Station Square", ((TextView) screen.findViewById(R.id.preorder_offer_text)).getText().toString());
        screen.findViewById(R.id.offer_action_button).performClick();
        Screens.until(() -> Start.server.orders.containsKey(offer.address));
        assertEquals("offer-2", Start.server.orders.get(offer.address));
    }

    /** The jobs that the orders screen last listed. */
    private static List<?> listed(OrdersPresenter orders) {
        List<?> listed = List.of();
        for (Object command : orders.commands.getValues()) {
            if (((ScreenCommand) command).type == OrdersCommand.SHOW_JOBS) {
                listed = (List<?>) ((ScreenCommand) command).payload;
            }
        }
        return listed;
    }
}
