package app.presenter;

import static org.junit.Assert.assertTrue;

import app.cache.CachedStore;
import app.events.ExitEvent;
import app.events.ExitEventType;
import app.factory.ControllerFactory;

import com.lanviren.taxi.driver.DriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitPresenterTest {

    @Test
    public void exitClosesTheScreen() {
        // The subscription details' presenter, as the settings menu's row opens it (ControllerFactory 1).
        CachedStore store = (CachedStore) ((DriverApplication) RuntimeEnvironment.getApplication()).graph.rideSessionManager.component.holder;
        ExitPresenter exit = (ExitPresenter) new ControllerFactory(store.featureComponent(), 1).get();
        exit.handleEvent(new ExitEvent(ExitEventType.EXIT, null));
        assertTrue(exit.closed.hasComplete());
    }
}
