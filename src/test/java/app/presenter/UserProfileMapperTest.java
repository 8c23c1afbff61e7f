package app.presenter;

import static org.junit.Assert.assertEquals;

import Sc.DriverCommand;
import Sc.DriverCommandType;

import app.factory.ControllerFactory;

import model.DriverProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileMapperTest {

    @Test
    public void thePayoutScreenShowsOnboardingUntilTheProfileSaysOnboarded() {
        Driver driver = new Driver();
        driver.graph.payoutRepository = new app.location.PayoutRepository(null);
        driver.component.coreComponent = new app.component.CoreComponent(driver.features);
        DualModePresenter payouts = (DualModePresenter) new ControllerFactory(driver.features, 18).get();

        driver.session.profileSubject.onNext(driver.session.driverProfile);
        ((DriverProfile) driver.session.fareConfig).onboarded = true;
        driver.session.profileSubject.onNext(driver.session.driverProfile);

        Object[] commands = payouts.commands.getValues();
        assertEquals(new DriverCommand(DriverCommandType.SET_ONBOARDING_MODE, true), commands[commands.length - 2]);
        assertEquals(new DriverCommand(DriverCommandType.SET_ONBOARDING_MODE, false), commands[commands.length - 1]);
    }
}
