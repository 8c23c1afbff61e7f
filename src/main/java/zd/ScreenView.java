package zd;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import q8.ListProperty;

import r8.ViewProperty;

/**
 * The channel choice screen's views: the title, the message, the channel list and the confirm
 * button.
 */
public final class ScreenView {
    public final ViewProperty title;
    public final ViewProperty message;
    public final ListProperty channelList;
    public final ViewProperty confirmButton;

    public ScreenView(View root) {
        this.title = new ViewProperty(root.findViewById(R.id.channels_title));
        this.message = new ViewProperty(root.findViewById(R.id.channels_message));
        this.channelList = new ListProperty((ViewGroup) root.findViewById(R.id.channels_list));
        this.confirmButton = new ViewProperty(root.findViewById(R.id.channels_confirm));
    }
}
