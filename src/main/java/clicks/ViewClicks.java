package clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action on each click of a view.
 */
public final class ViewClicks {

    private ViewClicks() {
    }

    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(clicked -> action.invoke());
    }
}
