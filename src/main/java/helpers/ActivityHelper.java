package helpers;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Sets a screen's layout and tells observers the screen's top and bottom system bar insets, in
 * pixels, each time the window's insets change.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void setMainLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void observeTopInset(Activity activity, Function1 observer) {
        observersOf(activity).top.add(observer);
    }

    public static void observeBottomInset(Activity activity, Function1 observer) {
        observersOf(activity).bottom.add(observer);
    }

    /** The observers of the screen's content view, listening from the first one on. */
    static InsetObservers observersOf(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        InsetObservers observers = (InsetObservers) content.getTag(com.lanviren.taxi.driver.R.id.inset_observers);
        if (observers == null) {
            observers = new InsetObservers();
            content.setTag(com.lanviren.taxi.driver.R.id.inset_observers, observers);
            ViewCompat.setOnApplyWindowInsetsListener(content, observers);
        }
        ViewCompat.requestApplyInsets(content);
        return observers;
    }

    /** Hands the insets of each change to the observers, and the insets on unchanged. */
    static final class InsetObservers implements androidx.core.view.OnApplyWindowInsetsListener {
        final List<Function1> top = new ArrayList<>();
        final List<Function1> bottom = new ArrayList<>();

        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            for (Function1 observer : top) {
                observer.invoke(bars.top);
            }
            for (Function1 observer : bottom) {
                observer.invoke(bars.bottom);
            }
            return insets;
        }
    }
}
