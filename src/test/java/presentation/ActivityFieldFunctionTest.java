package presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;

import companies.Company;

import items.TextItemBase;

import net.Subnet;
import net.SubnetRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.OfferEvent;

import types.CodedValue;

@RunWith(RobolectricTestRunner.class)
public class ActivityFieldFunctionTest {

    @Test
    public void selectedCompanyGivesItsId() {
        assertEquals(42L, new ActivityFieldFunction(1).apply(new OfferEvent(new Company(42L))));
    }

    @Test
    public void subnetTextsParseByTheirSuffix() {
        ActivityFieldFunction parse = new ActivityFieldFunction(15);

        Subnet host = (Subnet) parse.apply("10.1.2.3");
        assertEquals("10.1.2.3", host.address);
        assertEquals(32, host.prefixLength);

        Subnet prefixed = (Subnet) parse.apply("subnet 10.1.0.0/16;");
        assertEquals("10.1.0.0", prefixed.address);
        assertEquals(16, prefixed.prefixLength);

        Subnet collapsed = (Subnet) parse.apply("10.1.0.0/24-24");
        assertEquals(24, collapsed.prefixLength);

        SubnetRange range = (SubnetRange) parse.apply("10.1.0.0/24-26");
        assertEquals("10.1.0.0", range.address);
        assertEquals(24, range.minPrefix);
        assertEquals(26, range.maxPrefix);
    }

    @Test
    public void badSubnetTextsAreRefused() {
        ActivityFieldFunction parse = new ActivityFieldFunction(15);
        assertThrows(IllegalArgumentException.class, () -> parse.apply("10.1/16"));
        assertThrows(IllegalArgumentException.class, () -> parse.apply("10.1.0.0/26-24"));
        assertThrows(NullPointerException.class, () -> parse.apply(null));
    }

    @Test
    public void unknownCodeGivesNullAndKeepsTheBuiltMap() {
        assertNull(new ActivityFieldFunction(2).apply(7));
        assertNotNull(CodedValue.codeMap);
    }

    @Test
    public void listPageGivesItsViews() {
        ListPageActivity page = Robolectric.setupActivity(ListPageActivity.class);
        assertEquals(R.id.list_page_title, ((TextItemBase) new ActivityFieldFunction(3).apply(page)).view.getId());
        assertEquals(R.id.list_page_subtitle, ((TextItemBase) new ActivityFieldFunction(4).apply(page)).view.getId());
        assertSame(page.findViewById(R.id.list_page_items), new ActivityFieldFunction(5).apply(page));
    }

    @Test
    public void locationServicesScreenGivesItsItems() {
        DriverTurnOnLocationServicesActivity screen = Robolectric.setupActivity(DriverTurnOnLocationServicesActivity.class);
        assertSame(screen.titleView, new ActivityFieldFunction(10).apply(screen));
        assertSame(screen.laterButton, new ActivityFieldFunction(14).apply(screen));
        assertEquals(R.id.tv_retry_location_services, screen.laterButton.view.getId());
    }
}
