package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import formats.CountFormatter;

import jobs.JobKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
public class OfferListItemTest {

    private final LocalizedStrings strings = new LocalizedStrings(RuntimeEnvironment.getApplication().getResources());
    private final CountFormatter counts = new CountFormatter();

    @Test
    public void ordersAndOffersTabsGetTheirTitlesAndCount() {
        OfferListItem orders = new OfferListItem(JobKind.ORDER, 3, true, strings, counts);
        assertEquals("Orders", orders.title);
        assertEquals("3", orders.countText);
        assertEquals("Offers", new OfferListItem(JobKind.OFFER, 0, false, strings, counts).title);
    }

    @Test
    public void contentIsWhatIsShownAndIdentityIsTheKind() {
        OfferListItem tab = new OfferListItem(JobKind.OFFER, 2, false, strings, counts);
        assertTrue(tab.sameContentAs(new OfferListItem(JobKind.OFFER, 2, false, strings, counts)));
        assertFalse(tab.sameContentAs(new OfferListItem(JobKind.OFFER, 2, true, strings, counts)));
        assertFalse(tab.sameContentAs(new OfferListItem(JobKind.OFFER, 4, false, strings, counts)));
        assertTrue(tab.sameItemAs(new OfferListItem(JobKind.OFFER, 9, true, strings, counts)));
        assertFalse(tab.sameItemAs(new OfferListItem(JobKind.ORDER, 2, false, strings, counts)));
    }
}
