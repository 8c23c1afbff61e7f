package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import entity.Offer;

import model.Address;
import model.TripLocation;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routing.GeocodeResult;

@RunWith(RobolectricTestRunner.class)
public class DriverPreorderOfferActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void anOfferThatTheServerPushesIsListedOpensAndItsAnswerReachesTheServer() throws Exception {
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        Offer offer = new Offer();
        offer.address = new Address("offer-2");
        offer.scheduled = true;
        offer.arriveTime = 600000L;
        GeocodeResult place = new GeocodeResult();
        place.placeName = "Station Square";
        offer.dropoff = new TripLocation(null, place);
        offer.model = new protocol.RemoveRequest();
        Start.server.offer(offer, "offer-2");
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        Screens.until(() -> tabs.getTabCount() == 2 && "Offers (1)".contentEquals(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        list.layout(0, 0, 480, 1600);

        DriverPreorderOfferActivity screen = (DriverPreorderOfferActivity) Screens.tap(list.getChildAt(0));
        assertEquals("Station Square", ((TextView) screen.findViewById(R.id.preorder_offer_text)).getText().toString());
        screen.findViewById(R.id.offer_action_button).performClick();
        Screens.until(() -> Start.server.orders.containsKey(offer.address));
        assertEquals("offer-2", Start.server.orders.get(offer.address));
    }
}
