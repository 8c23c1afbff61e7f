/*
 * Exercises OfferFunctions, a class whose integer selector chooses which small function an
 * instance performs. The tested selectors describe the device kind, the installer and the target
 * SDK for the user agent. Others turn a profile row event into a profile choice, unwrap a list
 * response into a Maybe, empty the offers for a busy driver, decide which failures to retry, and
 * link or unwrap settings stores. Robolectric supplies the application context and a package
 * manager whose system features and installer can be set per test.
 */
package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.settings.SettingsStore;

import common.OfferEvent;

import driverstatus.ConnectionStatus;
import driverstatus.ListResponse;

import flow.ProfileChoice;
import flow.ProfileChoiceType;

import io.reactivex.rxjava3.core.Maybe;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profiles.Profile;

@RunWith(RobolectricTestRunner.class)
public class OfferFunctionsTest {

    @Test
    public void theDeviceKindIsTheFirstFeatureFoundInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        OfferFunctions kind = new OfferFunctions(9);
        // With neither system feature set, selector 9 reports no kind.
        assertEquals("", kind.describeEnvironment(context));

        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", kind.describeEnvironment(context));
        // Once both features are set, watch wins over auto, so the watch feature is checked before
        // the automotive one.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", kind.describeEnvironment(context));
    }

    @Test
    public void theInstallerNameIsMadeSafeForTheUserAgent() {
        Context context = RuntimeEnvironment.getApplication();
        OfferFunctions installer = new OfferFunctions(10);
        assertEquals("", installer.describeEnvironment(context));

        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/beta");
        // The space and the slash both become underscores, so the installer name stays a single
        // user agent token.
        assertEquals("my_store_beta", installer.describeEnvironment(context));
        // Selector 7 gives the app's target SDK version as text.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new OfferFunctions(7).describeEnvironment(context));
    }

    @Test
    public void aProfileRowChoosesThatProfileAndTheEmptyRowSignsUp() {
        ProfileChoice chosen = (ProfileChoice) new OfferFunctions(4).apply(new OfferEvent(new Profile("p-7")));
        // The Object cast selects the OfferEvent constructor that takes a payload. A null payload
        // stands for the sign-up row.
        ProfileChoice signUp = (ProfileChoice) new OfferFunctions(4).apply(new OfferEvent((Object) null));

        assertEquals(ProfileChoiceType.PROFILE_SELECTED, chosen.type);
        assertEquals("p-7", chosen.payload);
        assertEquals(ProfileChoiceType.PUBLIC_SIGN_UP, signUp.type);
    }

    @Test
    public void aMissingListIsAnEmptyMaybe() {
        List<String> items = Arrays.asList("a", "b");
        // A present list is the Maybe's single value. A null list gives a Maybe that completes
        // without a value.
        OfferFunctions unwrap = new OfferFunctions(0);

        ((Maybe<Object>) unwrap.apply(new ListResponse(items))).test().assertValue(items);
        ((Maybe<Object>) unwrap.apply(new ListResponse(null))).test().assertNoValues().assertComplete();
    }

    @Test
    public void aBusyDriverGetsNoOffers() {
        List<String> offers = Collections.singletonList("offer");
        OfferFunctions filter = new OfferFunctions(1);

        // A busy driver gets an empty list, while an online driver gets back the very same list
        // object.
        assertEquals(Collections.emptyList(), filter.apply(ConnectionStatus.BUSY, offers));
        assertSame(offers, filter.apply(ConnectionStatus.ONLINE, offers));
    }

    @Test
    public void onlyNetworkFailuresAreRetried() {
        OfferFunctions retry = new OfferFunctions(0);

        // An IOException is retried and an IllegalStateException is not.
        assertTrue(retry.test(new IOException("timeout")));
        assertFalse(retry.test(new IllegalStateException("bad reply")));
        // Other selectors test other inputs: selector 1 accepts a present Optional, and selector
        // 16 rejects Boolean.TRUE.
        assertTrue(new OfferFunctions(1).test(Optional.of("x")));
        assertFalse(new OfferFunctions(16).test(Boolean.TRUE));
    }

    @Test
    public void aSettingsStoreIsLinkedToItsParent() {
        SettingsStore child = new SettingsStore(null, null, null);
        SettingsStore parent = new SettingsStore(null, null, null);

        // Selector 3 sets the child's parentStore to the parent and returns the parent.
        assertSame(parent, new OfferFunctions(3).apply(child, parent));
        assertSame(parent, child.parentStore);
        // Selector 2 unwraps a present Optional to the store it holds.
        assertSame(child, new OfferFunctions(2).apply(Optional.of(child)));
    }
}
