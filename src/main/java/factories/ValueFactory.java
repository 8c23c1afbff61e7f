package factories;

import app.presentation.form.FormScreenView;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;

import java.util.function.Function;

/**
 * Finds one widget of the documents form in its screen, picked by kind: 26 the title, 27 the text
 * under it, 28 the list of fields and 29 the save button. The screen must be a DocumentsActivity.
 */
public final class ValueFactory implements Function {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        DocumentsActivity activity = (DocumentsActivity) (FormScreenView) screen;
        switch (kind) {
            case 26:
                return activity.titleLazy.getValue();
            case 27:
                return activity.subtitleLazy.getValue();
            case 28:
                return activity.listLazy.getValue();
            default:
                return activity.saveLazy.getValue();
        }
    }
}
