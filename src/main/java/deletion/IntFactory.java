package deletion;

import app.presentation.form.FormScreenView;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;

import java.util.function.Function;

/**
 * Finds one widget of the extended documents form in its screen, picked by kind: 0 the mode
 * switch, 1 the web button and 2 the status line. The screen must be a DocumentsActivity.
 */
public final class IntFactory implements Function {
    public final int kind;

    public IntFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        DocumentsActivity activity = (DocumentsActivity) (FormScreenView) screen;
        switch (kind) {
            case 0:
                return activity.modeLazy.getValue();
            case 1:
                return activity.webLazy.getValue();
            default:
                return activity.statusLazy.getValue();
        }
    }
}
