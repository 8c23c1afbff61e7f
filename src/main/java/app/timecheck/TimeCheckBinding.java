/*
 * Wraps the four views of the time check screen, each found by id under root, in ContentWidgets;
 * ScreenView's setListener wires primaryButton to RETRY and secondaryButton to OPEN_SETTINGS.
 */
package app.timecheck;

import android.view.View;

import app.widget.ContentWidget;

import com.lanviren.taxi.driver.R;

/** The views of the time check screen. */
public final class TimeCheckBinding {
    public final ContentWidget titleView;
    public final ContentWidget backButton;
    public final ContentWidget primaryButton;
    public final ContentWidget secondaryButton;

    /**
     * root must be the inflated time check layout, since every id is looked up under it.
     */
    public TimeCheckBinding(View root) {
        this.titleView = new ContentWidget(root.findViewById(R.id.screen_title));
        this.backButton = new ContentWidget(root.findViewById(R.id.screen_back));
        this.primaryButton = new ContentWidget(root.findViewById(R.id.time_check_retry));
        this.secondaryButton = new ContentWidget(root.findViewById(R.id.time_check_settings));
    }
}
