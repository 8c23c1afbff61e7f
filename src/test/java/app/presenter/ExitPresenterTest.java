package app.presenter;

import static org.junit.Assert.assertTrue;

import app.cache.CachedStore;
import app.events.ExitEvent;
import app.events.ExitEventType;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.graph.AppGraph;

import dispatch.DispatchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitPresenterTest {
    @Test
    public void exitClosesTheScreen() throws Exception {
        CachedStore store = (CachedStore) Sessions.connected(DispatchServer.fromSettings(), new AppGraph()).component.holder;
        ExitPresenter exit = (ExitPresenter) new ControllerFactory(store.featureComponent(), 1).get();
        exit.handleEvent(new ExitEvent(ExitEventType.EXIT, null));
        assertTrue(exit.closed.hasComplete());
    }
}
