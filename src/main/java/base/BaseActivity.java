package base;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import screens.ScreenHelper;
import toolbar.ToolbarView;

/**
 * The base of the driver's screens that run on AndroidX, with fragments and a toolbar.
 */
public class BaseActivity extends AppCompatActivity implements activitycontext.ActivityContext {

    /**
     * Set by a screen in onCreate; null until then.
     */
    public ScreenHelper screenHelper;

    /**
     * The toolbar of the screen's layout, found on the first read, so read it after the layout is
     * set.
     */
    public final Lazy<Object> toolbarLazy = LazyKt.lazy(() -> new ToolbarView(this, R.id.toolbar));

    /** The item that every such screen has: its toolbar. */
    @Override
    public Object getItem() {
        return toolbarLazy.getValue();
    }
}
