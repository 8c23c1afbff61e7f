package xd;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import q8.ListProperty;

import r8.ViewProperty;

/**
 * The guide screen's views: the navigation icon, the title and the list of guide items.
 */
public final class GuideView {
    public final ViewProperty navigationIcon;
    public final ViewProperty title;
    public final ListProperty items;

    public GuideView(View root) {
        this.navigationIcon = new ViewProperty(root.findViewById(R.id.guide_navigation));
        this.title = new ViewProperty(root.findViewById(R.id.guide_title));
        this.items = new ListProperty((ViewGroup) root.findViewById(R.id.guide_items));
    }
}
