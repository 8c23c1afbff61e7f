/*
 * Looks up the documents screen's four views in an inflated root once, on construction, and wraps
 * each in a ViewProperty.
 */
package documents.views;

import android.view.View;

import com.lanviren.taxi.driver.R;

import r8.ViewProperty;

/**
 * The documents screen's views: the back button, the title and subtitle, and the action.
 */
public final class DocumentsScreenBinding {
    public final ViewProperty backButton;
    public final ViewProperty titleView;
    public final ViewProperty subtitleView;
    public final ViewProperty actionView;

    /**
     * The root is the inflated screen_documents layout that DocumentsScreen passes; an id missing
     * from it makes findViewById return null, which is wrapped as is.
     */
    public DocumentsScreenBinding(View root) {
        this.backButton = new ViewProperty(root.findViewById(R.id.documents_back));
        this.titleView = new ViewProperty(root.findViewById(R.id.documents_title));
        this.subtitleView = new ViewProperty(root.findViewById(R.id.documents_subtitle));
        this.actionView = new ViewProperty(root.findViewById(R.id.documents_action));
    }
}
