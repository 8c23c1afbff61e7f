package Dd;

import android.view.View;

import com.lanviren.taxi.driver.R;

import r8.ViewProperty;

/**
 * The info screen's views: the navigation icon, the title, the message and the hint.
 */
public final class InfoView {
    public final ViewProperty navigationIcon;
    public final ViewProperty title;
    public final ViewProperty message;
    public final ViewProperty hint;

    public InfoView(View root) {
        this.navigationIcon = new ViewProperty(root.findViewById(R.id.info_navigation));
        this.title = new ViewProperty(root.findViewById(R.id.info_title));
        this.message = new ViewProperty(root.findViewById(R.id.info_message));
        this.hint = new ViewProperty(root.findViewById(R.id.info_hint));
    }
}
