package app.presenter;

import static org.junit.Assert.assertEquals;

import app.factory.TransitionScreenFactory;

import driverstatus.ConnectionStatus;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.SyncUseCase;

@RunWith(RobolectricTestRunner.class)
public class SideMenuViewTest {

    @Test
    public void theListFollowsThePendingOffersOnlyWhileStartedAndNotBusy() {
        Driver driver = new Driver();
        SyncUseCase sync = new SyncUseCase();
        id.OfferActions offers = new id.OfferActions(new app.location.OfferManager(sync, new sources.OfferSource(null), PublishSubject::create));
        driver.session.trackerFactory = () -> offers;
        SideMenuView list = (SideMenuView) new TransitionScreenFactory(driver.features, Collections.emptyList(), 2).get();
        sync.cache.put("a", "offer A");

        list.onStart();
        assertEquals(Collections.singletonList("offer A"), list.menuState.payload);
        driver.session.connectionStateSubject.onNext(ConnectionStatus.BUSY);
        assertEquals(Collections.emptyList(), list.menuState.payload);
        list.onStop();
        driver.session.connectionStateSubject.onNext(ConnectionStatus.ONLINE);
        assertEquals(Collections.emptyList(), list.menuState.payload);
        list.onStart();
        assertEquals(Collections.singletonList("offer A"), list.menuState.payload);
    }
}
