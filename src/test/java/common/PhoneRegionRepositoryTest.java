package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegionRepositoryTest {

    private static String defaultRegion(String sim, String network) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimCountryIso(sim);
        telephony.setNetworkCountryIso(network);
        PhoneRegion region = (PhoneRegion) new PhoneRegionRepository(app).getDefaultRegion().getValue();
        return region.getRegionCode();
    }

    @Test
    public void simCountryComesFirst() {
        assertEquals("DE", defaultRegion("de", "fr"));
    }

    @Test
    public void anUnsupportedSimFallsBackToTheNetworkCountry() {
        assertEquals("FR", defaultRegion("zz", "fr"));
    }

    @Test
    public void noSupportedCountryGivesUs() {
        assertEquals("US", defaultRegion("zz", "qq"));
        assertEquals("US", defaultRegion("", ""));
    }

    @Test
    public void allRegionsAreTheSupportedOnes() {
        PhoneRegionRepository repository = new PhoneRegionRepository(RuntimeEnvironment.getApplication());
        List<PhoneRegion> regions = (List<PhoneRegion>) repository.getAllRegions().getValue();
        assertEquals(((java.util.Set<?>) repository.getSupportedRegions().getValue()).size(), regions.size());
        assertTrue(regions.stream().anyMatch(region -> region.getRegionCode().equals("GB")));
    }
}
