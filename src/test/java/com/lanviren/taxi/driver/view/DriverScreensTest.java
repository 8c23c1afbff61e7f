package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.data.AppRepository;
import app.domain.usecase.RideSessionManager;
import app.factory.ActivityNavigator;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import model.DriverProfile;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver's screens: each lays itself out as its rules say.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void payoutConnectHidesContinueOnceTheProfileSaysOnboarded() throws Exception {
        Activity launcher = Start.launch();
        RideSessionManager session = ((DriverApplication) launcher.getApplication()).graph.rideSessionManager;
        FeatureComponent features = ((AppRepository) session.component.featureModule).featureComponent();
        // What the payment screen's Stripe method opens.
        features.open(null, new ControllerFactory(features, 18), new ActivityNavigator(features, 17)).subscribe();
        DriverStripeInfoActivity activity = Robolectric.buildActivity(DriverStripeInfoActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();

        DriverProfile profile = new DriverProfile();
        profile.onboarded = true;
        session.profile = session.fareConfig = session.driverProfile = profile;
        session.profileSubject.onNext(profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.stripe_info_continue).getVisibility());
    }

    @Test
    public void subscriptionDetailsShowItsTitle() {
        DriverSubscriptionDetailsActivity activity = Robolectric.setupActivity(DriverSubscriptionDetailsActivity.class);
        assertEquals("Subscription", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void timeInputKeepsTheKeyboardOpen() {
        DriverTimeInputActivity activity = Robolectric.setupActivity(DriverTimeInputActivity.class);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                activity.getWindow().getAttributes().softInputMode);
    }

    @Test
    public void locationServicesScreenIsFullScreenAndIgnoresBack() {
        DriverTurnOnLocationServicesActivity activity = Robolectric.setupActivity(DriverTurnOnLocationServicesActivity.class);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
