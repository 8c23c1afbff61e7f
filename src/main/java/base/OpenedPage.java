package base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.cache.CachedStore;
import app.navigation.ScreenRouter;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mvp.BasePresenter;

/**
 * The presenter that the navigation opened a screen with (taken from the feature component's
 * openedScreens under the intent's page id), or one of a part of the screen: each command that it sends is shown on the screen's
 * thread, the screen finishes when it closes, and it starts and stops with the screen.
 */
public final class OpenedPage implements LifecycleEventObserver {
    public final BasePresenter page;
    private final CompositeDisposable shown = new CompositeDisposable();

    private OpenedPage(FragmentActivity screen, BasePresenter page, Consumer<Object> show) {
        this.page = page;
        shown.add(page.commands.subscribe(command -> screen.runOnUiThread(() -> show.accept(command))));
        shown.add(page.closed.subscribe(screen::finish));
        screen.getLifecycle().addObserver(this);
    }

    /** The screen's presenter, shown on the screen from now on. */
    public static BasePresenter open(FragmentActivity screen, Consumer<Object> show) {
        return show(screen, (BasePresenter) handed(screen).get(), show);
    }

    /** What the navigation handed the screen under the intent's page id (what builds its page); null for none. */
    public static Supplier handed(Activity screen) {
        CachedStore core = (CachedStore) ((DriverApplication) screen.getApplication()).graph.rideSessionManager.component.holder;
        return core.featureComponent().openedScreens.get(screen.getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1));
    }

    /** A presenter of a part of the screen (such as its side menu), shown on the screen from now on. */
    public static BasePresenter show(FragmentActivity screen, BasePresenter page, Consumer<Object> show) {
        return new OpenedPage(screen, page, show).page;
    }

    @Override
    public void onStateChanged(LifecycleOwner screen, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            page.onStart();
        } else if (event == Lifecycle.Event.ON_STOP) {
            page.onStop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            shown.dispose();
        }
    }
}
