package providers;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds a view of a screen on its first read. Variant 4 is the list of a documents screen.
 */
public final class ViewProvider extends Lambda<Object> implements Function0<Object> {

    public final DocumentsActivity activity;
    public final int variant;

    public ViewProvider(DocumentsActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return activity.findViewById(R.id.documents_list);
    }
}
