package base;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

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
}
