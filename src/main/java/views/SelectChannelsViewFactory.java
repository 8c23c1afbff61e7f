package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import items.TextItemBase;
import items.ViewItemBase;

import listing.ChannelList;

/**
 * One item of the channel selection screen, picked by variant: 0 the save button, 1 back, 2 the
 * channel list and any other the title.
 */
public final class SelectChannelsViewFactory extends ScreenItemFactory<DriverSelectChannelsActivity> {

    public SelectChannelsViewFactory(DriverSelectChannelsActivity activity, int variant) {
        super(activity, variant);
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return new ViewItemBase(activity, R.id.select_channels_primary);
            case 1:
                return new ViewItemBase(activity, R.id.select_channels_secondary);
            case 2:
                return new ChannelList(activity, R.id.select_channels_list);
            default:
                return new TextItemBase(activity, R.id.select_channels_title);
        }
    }
}
