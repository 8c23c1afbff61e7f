/*
 * Opens the ladder screen from the side menu's "Ladder" entry. A subscription put on Start.server
 * before launch must show as the first card, and the subscriptions action must open the guide with
 * its title and four items.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverLadderActivityTest {
    /**
     * As a class rule it wraps all the tests of the class once, not each test on its own.
     */
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theLadderShowsTheServersSubscriptionsAndOpensTheirGuide() throws Exception {
        // Start.server is a static field, so this entry outlives the test unless something removes
        // it.
        Start.server.subscriptions.add("Gold");
        DriverLadderActivity ladder = (DriverLadderActivity) Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Ladder");
        assertEquals("Gold", ((TextView) ((RecyclerView) ladder.findViewById(R.id.driverCardList)).getChildAt(0)).getText().toString());

        ladder.findViewById(R.id.subscriptions_action).performClick();
        AboutFeatureActivity guide = (AboutFeatureActivity) Screens.next();
        assertEquals("How it works", ((TextView) guide.findViewById(R.id.guide_title)).getText().toString());
        assertEquals(4, ((ViewGroup) guide.findViewById(R.id.guide_items)).getChildCount());
    }
}
