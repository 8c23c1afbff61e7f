package providers;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ladder.LadderController;

/**
 * Finds a view of a screen on its first read. Variant 3 is the card list of the ladder screen,
 * variant 4 the list of a documents screen.
 */
public final class ViewProvider extends Lambda<Object> implements Function0<Object> {

    public final Activity activity;
    public final int variant;

    public ViewProvider(Activity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 3) {
            return new LadderController(activity);
        }
        return activity.findViewById(R.id.documents_list);
    }
}
