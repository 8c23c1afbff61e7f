package base;

import com.lanviren.taxi.driver.R;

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

    /** Takes the screen's presenter from the pages that the navigation opened (OpenedPage). */
    protected BasePresenter openPage(Consumer<Object> show) {
        return page = OpenedPage.open(this, show);
    }
}
