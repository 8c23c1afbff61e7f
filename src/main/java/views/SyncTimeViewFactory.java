package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy view factory for the sync time screen. viewType fixes which item invoke builds: the message
 * (what is wrong), the device's and the server's time, the title, the retry button, the settings
 * button and the progress.
 */
public final class SyncTimeViewFactory extends Lambda implements Function0 {
    public final DriverSyncTimeActivity activity;
    public final int viewType;

    public SyncTimeViewFactory(DriverSyncTimeActivity activity, int viewType) {
        super(0);
        this.activity = activity;
        this.viewType = viewType;
    }

    @Override
    public Object invoke() {
        switch (viewType) {
            case 0:
                return new TextItemBase(activity, R.id.sync_time_message);
            case 1:
                return new TextItemBase(activity, R.id.sync_time_device);
            case 2:
                return new TextItemBase(activity, R.id.sync_time_server);
            case 3:
                return new TextItemBase(activity, R.id.sync_time_title);
            case 4:
                return new ButtonItemBase(activity, R.id.sync_time_retry);
            case 5:
                return new ButtonItemBase(activity, R.id.retry_btn);
            default:
                return new ViewItemBase(activity, R.id.sync_time_progress);
        }
    }
}
