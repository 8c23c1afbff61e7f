package common;

import static org.junit.Assert.assertEquals;

import com.lanviren.taxi.driver.R;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;

public class PhoneRegionTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void givesTheRegionsCallingCodeAndFlag() {
        PhoneRegion region = new PhoneRegion("GB");
        assertEquals(44, region.getPhoneCode());
        assertEquals("+44", region.getFormattedPhoneCode());
        assertEquals(R.drawable.ic_flag, region.getCodeInfo().flagRes);
    }

    @Test(expected = NullPointerException.class)
    public void aRegionWithoutAFlagCannotBeMade() {
        new PhoneRegion("XX");
    }

    @Test
    public void namesFollowTheDefaultLocale() {
        PhoneRegion region = new PhoneRegion("DE");
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Germany", region.getDisplayName());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Deutschland", region.getDisplayName());
        assertEquals("Deutschland", region.getDisplayName());
    }
}
