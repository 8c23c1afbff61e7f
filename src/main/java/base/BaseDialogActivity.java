package base;

import app.cache.CachedStore;
import app.navigation.ScreenRouter;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import mvp.BasePresenter;

import toolbar.ToolbarView;

/**
 * The base of the screens that the driver opens over the main one.
 */
public abstract class BaseDialogActivity extends ActivityContext {

    /**
     * The title bar of the screen's layout, found on the first read, so read it after the layout
     * is set.
     */
    public final Lazy<Object> lazyTitleField = LazyKt.lazy(() -> new ToolbarView(this, R.id.toolbar));

    /** The presenter that the navigation opened the screen with; null until openPage. */
    public BasePresenter page;
    private final CompositeDisposable shown = new CompositeDisposable();

    /**
     * Takes the screen's presenter from the pages that the navigation opened (the feature
     * component's openedScreens, under the intent's page id): each command that it sends is shown
     * on the screen's thread, the screen finishes when it closes, and it starts and stops with the
     * screen.
     */
    protected BasePresenter openPage(Consumer<Object> show) {
        CachedStore core = (CachedStore) ((DriverApplication) getApplication()).graph.rideSessionManager.component.holder;
        page = (BasePresenter) core.featureComponent().openedScreens.get(getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1)).get();
        shown.add(page.commands.subscribe(command -> runOnUiThread(() -> show.accept(command))));
        shown.add(page.closed.subscribe(this::finish));
        return page;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (page != null) {
            page.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (page != null) {
            page.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        shown.dispose();
        super.onDestroy();
    }
}
