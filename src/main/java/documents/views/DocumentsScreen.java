package documents.views;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import screen.ScreenParams;

import ui.ScreenController;

/**
 * The view side of the documents screen (kind 1, the one that DocumentsPresenter builds), laid out
 * in its params' container; binding holds its views.
 */
public final class DocumentsScreen extends ScreenController {
    public final int kind;

    public DocumentsScreen(ScreenParams params, int kind) {
        super(params);
        this.kind = kind;
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_documents, params.container, false);
        params.container.addView(root);
        view = root;
        binding = new DocumentsScreenBinding(root);
    }
}
