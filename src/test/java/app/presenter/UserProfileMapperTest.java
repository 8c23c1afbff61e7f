package app.presenter;

import static org.junit.Assert.assertEquals;

import Sc.DriverCommand;
import Sc.DriverCommandType;

import app.data.AppRepository;
import app.domain.usecase.RideSessionManager;
import app.factory.ControllerFactory;

import com.lanviren.taxi.driver.DriverApplication;

import model.DriverProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileMapperTest {

    @Test
    public void thePayoutScreenShowsOnboardingUntilTheProfileSaysOnboarded() {
        RideSessionManager session = ((DriverApplication) RuntimeEnvironment.getApplication()).graph.rideSessionManager;
        DualModePresenter payouts = (DualModePresenter) new ControllerFactory(((AppRepository) session.component.featureModule).featureComponent(), 18).get();

        DriverProfile profile = new DriverProfile();
        session.profile = session.fareConfig = session.driverProfile = profile;
        session.profileSubject.onNext(profile);
        profile.onboarded = true;
        session.profileSubject.onNext(profile);

        Object[] commands = payouts.commands.getValues();
        assertEquals(new DriverCommand(DriverCommandType.SET_ONBOARDING_MODE, true), commands[commands.length - 2]);
        assertEquals(new DriverCommand(DriverCommandType.SET_ONBOARDING_MODE, false), commands[commands.length - 1]);
    }
}
