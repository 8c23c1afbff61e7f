package app.presenter;

import static org.junit.Assert.assertTrue;

import app.cache.CachedStore;
import app.events.ExitEvent;
import app.events.ExitEventType;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.graph.AppGraph;

import com.lanviren.taxi.driver.Start;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitPresenterTest {
    @ClassRule
    public static final ExternalResource SERVER = Start.SERVER;

    @Test
    public void exitClosesTheScreen() {
        CachedStore store = (CachedStore) Sessions.connected(Start.server, new AppGraph()).component.holder;
        ExitPresenter exit = (ExitPresenter) new ControllerFactory(store.featureComponent(), 1).get();
        exit.handleEvent(new ExitEvent(ExitEventType.EXIT, null));
        assertTrue(exit.closed.hasComplete());
    }
}
