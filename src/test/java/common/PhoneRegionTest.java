/*
 * Tests how phone regions are resolved. The repository's default region comes from the telephony
 * country codes, its full list has one entry per supported code, and a single region gives its
 * calling code, its flag and a name that follows the default locale. The default locale is
 * captured when the test instance is created and restored after each test, because one test
 * changes it.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanviren.taxi.driver.R;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The phone regions: the default one that the repository picks, all of them, and one region's code and name. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is read when the test instance is built, before any test body runs, so restoreLocale
     * undoes every Locale.setDefault made in a test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * Sets the shadow TelephonyManager's SIM and network country ISO codes, then builds a new
     * repository so that it reads them. The value is read straight after construction, and a
     * lower-case ISO code comes back as an upper-case region code.
     */
    private String defaultRegion(String sim, String network) {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimCountryIso(sim);
        telephony.setNetworkCountryIso(network);
        PhoneRegion region = (PhoneRegion) new PhoneRegionRepository(app).getDefaultRegion().getValue();
        return region.getRegionCode();
    }

    @Test
    public void theDefaultRegionIsTheSimsThenTheNetworksThenUs() {
        // Traced order: with "de" and "fr" the SIM wins and gives DE. The SIM code "zz" is not
        // accepted, so the network's "fr" gives FR. With neither code recognised, the result falls
        // back to US.
        assertEquals("DE", defaultRegion("de", "fr"));
        assertEquals("FR", defaultRegion("zz", "fr"));
        assertEquals("US", defaultRegion("zz", "qq"));
    }

    @Test
    public void allRegionsAreTheSupportedOnes() {
        PhoneRegionRepository repository = new PhoneRegionRepository(app);
        List<PhoneRegion> regions = (List<PhoneRegion>) repository.getAllRegions().getValue();
        // The list is the same size as the supported set, so each supported code yields exactly
        // one region.
        assertEquals(((Set<?>) repository.getSupportedRegions().getValue()).size(), regions.size());
        assertTrue(regions.stream().anyMatch(region -> region.getRegionCode().equals("GB")));
    }

    @Test
    public void aRegionGivesItsCallingCodeAndFlag() {
        PhoneRegion region = new PhoneRegion("GB");
        // GB gives calling code 44, formatted with a leading plus, and its flag resource is the
        // shared ic_flag drawable.
        assertEquals(44, region.getPhoneCode());
        assertEquals("+44", region.getFormattedPhoneCode());
        assertEquals(R.drawable.ic_flag, region.getCodeInfo().flagRes);
    }

    @Test
    public void namesFollowTheDefaultLocale() {
        PhoneRegion region = new PhoneRegion("DE");
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Germany", region.getDisplayName());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Deutschland", region.getDisplayName());
        // The name changed after the locale switch, so it is not cached from the first read. This
        // repeat checks that a second read in the same locale gives the same result.
        assertEquals("Deutschland", region.getDisplayName());
    }
}
