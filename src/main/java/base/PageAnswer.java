package base;

import androidx.fragment.app.FragmentActivity;

import app.cache.CachedStore;
import app.navigation.ScreenRouter;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.core.Completable;

/**
 * A screen opened for its result (FeatureComponent.dialogs' show and its other names): once its
 * presenter closes, the presenter is the answer that the screen's opener (and no other) hears, and
 * reads its result from.
 */
public final class PageAnswer {

    private PageAnswer() {
    }

    /** The page answers its opener when closed completes. */
    public static void onClose(FragmentActivity screen, Object page, Completable closed) {
        CachedStore core = (CachedStore) ((DriverApplication) screen.getApplication()).graph.rideSessionManager.component.holder;
        int code = screen.getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1);
        closed.subscribe(() -> core.featureComponent().dialogs.answer(code, page));
    }
}
