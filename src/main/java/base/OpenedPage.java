package base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.cache.CachedStore;
import app.flow.PageFlow;
import app.navigation.ScreenRouter;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mvp.BasePresenter;

/**
 * The page that the navigation opened a screen with (taken from the feature component's
 * openedScreens under the intent's page id), or one of a part of the screen: each command that it
 * sends is shown on the screen's thread, the screen finishes when it closes, and it starts and stops
 * with the screen. A page is a presenter (mvp.BasePresenter) or a flow (app.flow.PageFlow), whose
 * screen may show it through a form of its own (app.base.BasePresenter).
 */
public final class OpenedPage implements LifecycleEventObserver {
    public final Object page;
    private final Runnable start;
    private final Runnable stop;
    private final CompositeDisposable shown = new CompositeDisposable();

    private OpenedPage(FragmentActivity screen, Object page, Observable<Object> commands, Completable closed,
            Runnable start, Runnable stop, Consumer<Object> show) {
        this.page = page;
        this.start = start;
        this.stop = stop;
        shown.add(commands.subscribe(command -> screen.runOnUiThread(() -> show.accept(command))));
        shown.add(closed.subscribe(screen::finish));
        screen.getLifecycle().addObserver(this);
    }

    /** The screen's presenter, shown on the screen from now on. */
    public static BasePresenter open(FragmentActivity screen, Consumer<Object> show) {
        return show(screen, (BasePresenter) opened(screen).get(), show);
    }

    /**
     * The screen's flow, shown on the screen from now on: what the driver does there (actions, such
     * as the events of the screen's form, made anew each time the screen starts) goes to the flow
     * while the screen is started.
     */
    public static PageFlow open(FragmentActivity screen, Supplier<Observable<?>> actions, Consumer<Object> show) {
        PageFlow flow = (PageFlow) opened(screen).get();
        CompositeDisposable started = new CompositeDisposable();
        new OpenedPage(screen, flow, flow.commands, flow.closed, () -> started.add(actions.get().subscribe(flow::onAction)),
                started::clear, show);
        return flow;
    }

    /** What the navigation opened the screen with: its supplier, under the intent's page id. */
    public static Supplier opened(Activity screen) {
        CachedStore core = (CachedStore) ((DriverApplication) screen.getApplication()).graph.rideSessionManager.component.holder;
        return core.featureComponent().openedScreens.get(screen.getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1));
    }

    /** A presenter of a part of the screen (such as its side menu), shown on the screen from now on. */
    public static BasePresenter show(FragmentActivity screen, BasePresenter page, Consumer<Object> show) {
        new OpenedPage(screen, page, page.commands, page.closed, page::onStart, page::onStop, show);
        return page;
    }

    @Override
    public void onStateChanged(LifecycleOwner screen, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            start.run();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            shown.dispose();
        }
    }
}
