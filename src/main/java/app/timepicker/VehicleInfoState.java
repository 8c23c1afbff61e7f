package app.timepicker;

import android.view.View;

import app.widget.ContentWidget;
import app.widget.InputField;

import com.lanviren.taxi.driver.R;

/** The views of the time picker screen: the toolbar, the minutes field and the set button. */
public final class VehicleInfoState {
    public final ContentWidget backButton;
    public final ContentWidget titleView;
    public final InputField docStore;
    public final ContentWidget notifier;

    public VehicleInfoState(View root) {
        this.backButton = new ContentWidget(root.findViewById(R.id.screen_back));
        this.titleView = new ContentWidget(root.findViewById(R.id.screen_title));
        this.docStore = new InputField(root.findViewById(R.id.time_picker_input));
        this.notifier = new ContentWidget(root.findViewById(R.id.time_picker_set));
    }
}
